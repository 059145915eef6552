/*
 * Builds the grade simulator screen as a vertical list: one GroupNotesLayout per note component,
 * then a footer holding a calculate button and the average text. The constructors only set the
 * orientation and load the course colour from preferences. populate must then be called with a
 * non-null list, since it creates the footer and stores the list whose weights calculate reads.
 * Pressing the button logs the action and moves focus off any focused child. It then sums the
 * groups' averages, divides by the total component weight, shows the result with two decimals and
 * passes it to the listener.
 */
package com.dravetia.projects.utpmovil.view.components.simulator;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.ralsalor.common.WLAnalytics;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulatorNotesLayout extends LinearLayout {
	private final static String TAG = "SimulatorNotesLayout";
	// contexto
	private Context context;

	// evento principal del simulador
	private OnSimulatorListener listener;
	/**
	 * Components passed to populate; calculate sums their weights, so this must be set before the
	 * button can be pressed.
	 */
	private List<NoteComponentEntity> noteComponentEntityList; 
	/**
	 * Footer view added last; its tag carries the FooterHolder that calculate reads back.
	 */
	private LinearLayout llayFooter;

	/**
	 * Keeps the footer's button and text view so they are looked up with findViewById only once.
	 */
	public class FooterHolder {
		public TextView tviAverage;
		public Button btnCalculate;
	}

	/**
	 * May be null, in which case the footer keeps its inflated background.
	 */
	private CourseColorEntity courseColorEntity;
	/**
	 * Last computed result; reset to 0 during setup and at the start of each calculation.
	 */
	private double average;

	/**
	 * This constructor runs app() like the others, so context, orientation and the course colour
	 * are set before populate() builds the groups.
	 */
	public SimulatorNotesLayout(Context context) {
		super(context);
		this.app(context);
	}

	public SimulatorNotesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.app(context);
	}

	public SimulatorNotesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.app(context);
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API level 21.
	 */
	@TargetApi(21)
	public SimulatorNotesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.app(context);
	}

	/**
	 * Shared setup for all constructors; the course colour is looked up by the course id of the
	 * grade kept in preferences.
	 */
	private void app(Context context){
		this.context = context;

		this.setOrientation(VERTICAL);

		GradeEntity gradeEntity = PreferencesHelper.getGrade(context);
		courseColorEntity = PreferencesHelper.getPreferencesCourse(this.context, gradeEntity.getCourse_id());
		average = 0;
	}

	public void populate(List<NoteComponentEntity> noteComponentEntityList){
		// With a null list nothing is added, not even the footer, so calculate can never be
		// triggered.
		if(noteComponentEntityList != null) {
			this.noteComponentEntityList = noteComponentEntityList;
			// One LayoutParams instance is shared by every group view.
			LinearLayout.LayoutParams dummyParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			// Each group is added before it is populated; every call appends groups and a footer
			// without removing earlier views.
			for (NoteComponentEntity noteComponentEntity : this.noteComponentEntityList) {
				GroupNotesLayout groupNotesLayout = new GroupNotesLayout(context);
				groupNotesLayout.setLayoutParams(dummyParams);
				addView(groupNotesLayout);
				groupNotesLayout.populate(noteComponentEntity, noteComponentEntity.getStudent_grades());
			}
			this.addFooter();
		}
	}

	// siempre al final añado este componente con el botón calcular y el promedio
	private void addFooter() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Inflating with a null parent drops the root's layout params, hence the explicit
		// setLayoutParams on the next line.
		llayFooter = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.layout_footer_simulator, null);
		llayFooter.setLayoutParams(layoutParams);
		final FooterHolder footerHolder = new FooterHolder();
		footerHolder.btnCalculate = (Button) llayFooter.findViewById(R.id.btnCalculate);
		footerHolder.tviAverage = (TextView) llayFooter.findViewById(R.id.tviAverage);
		// Stored on the view so calculate can fetch the button and text view later.
		llayFooter.setTag(footerHolder);
		if(this.courseColorEntity != null){
			llayFooter.setBackgroundColor(this.courseColorEntity.getColor());
		}
		this.addView(llayFooter);

		footerHolder.btnCalculate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//EXCELENCIA->CALCULAR
				try {
					WLAnalytics.setContext(context);
					new WLAnalytics();
					WLAnalytics.setContext(context);
					// If this JSON literal fails to parse, the catch skips the remaining logging,
					// but calculate below still runs.
					WLAnalytics.log("Acciones", new JSONObject("{\"Acciones\" : \"Excelencia_calcular\"}"));
					WLAnalytics.send();
					CallScasLog.getInstance().registerScasLog(context, "TCALCU");
				} catch (JSONException e1) {
				   e1.printStackTrace();
				}
				// recibo la vista que tiene el focus
				View viewFocus = getCurrentViewFocus();
				// comprobamos si alguna vista tenía el focus
				if (viewFocus != null) {
					// si hubo el focus se lo quitamos
					viewFocus.clearFocus();
					// se lo colocamos al boton de calculo
					footerHolder.btnCalculate.requestFocus();
				}
				// calculamos el promedio
				calculate();
			}
		});

	}
	/**
	 * Divides the sum of each group's getAverage by the sum of the component weights; e.g. group
	 * values 600 and 540 with weights 40 and 60 give 1140 / 100 = 11.40.
	 */
	private void calculate() {
		FooterHolder footerHolder = (FooterHolder) llayFooter.getTag();
		double averageWeight = 0;

		this.average = 0;

		for (int j = 0; j < noteComponentEntityList.size(); j++) {
			averageWeight = averageWeight + noteComponentEntityList.get(j).getWeight();
		}

		// Without a holder the text is not updated and the listener still receives 0, since
		// average was reset above.
		if (footerHolder != null) {

			GroupNotesLayout groupNotesLayoutTemp = null;
			View oneElement = null;

			int count = this.getChildCount();

			for (int i = 0; i < count; i++) {
				oneElement = this.getChildAt(i);
				if (oneElement != null) {

					// Only group views count, so the footer child is skipped.
					if (oneElement instanceof GroupNotesLayout) {

						groupNotesLayoutTemp = (GroupNotesLayout) oneElement;

						if (groupNotesLayoutTemp != null) {
							this.average = this.average + groupNotesLayoutTemp.getAverage();
							LogUtils.LOGI(TAG, "average " + average);
						}
						
					}
				}
			}
			
			LogUtils.LOGI(TAG, "averageWeight " + averageWeight);
			LogUtils.LOGI(TAG, "average " + average);
			
			// A zero or negative weight total yields 0 instead of dividing.
			if (averageWeight > 0) {
				this.average = average / averageWeight;
			} else {
				this.average = 0;
			}

			LogUtils.LOGI(TAG, "average ok " + average);

			// Always two decimals with the default locale's separator, so 11.4 shows as 11.40.
			DecimalFormat df = new DecimalFormat("0.00");
			String sAverage = df.format(this.average);			
			footerHolder.tviAverage.setText(sAverage + "");

		}

		if (this.listener != null) {
			this.listener.calculationPerformed(average);
		}

	}

	/**
	 * metodo que se usa para buscar el componente con el focus
	 *
	 * @return view
	 */
	public View getCurrentViewFocus() {
		// Returns the direct child that holds focus or contains the focused view, or null;
		// clearing it clears focus in that whole subtree.
		View focusedView = this.getFocusedChild();
		return focusedView;
	}

	public void setListener(OnSimulatorListener listener) {
		this.listener = listener;
	}
}
