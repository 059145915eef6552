/*
 * Shows one grading component as a header followed by rows of scores from 0 to 20, and turns those
 * rows into a weighted average. Construction inflates the header and colours it from the course
 * stored in preferences, then populate fills the rows from the component's description, weight and
 * evaluation count plus any saved notes. Rows are built by getItem or getItemEditable; getAverage
 * later reads the text of every row's score field. One GestureDetector is shared by all rows: each
 * touch first records the touched row in MyGestureDetector, so a swipe or tap acts on that row and
 * shows or hides its delete button.
 */
package com.dravetia.projects.utpmovil.view.components.simulator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotesEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupNotesLayout extends FrameLayout {
    private static final String TAG = "CellNotesLayout";
    /**
     * Title given to rows added with the plus button; reset on every populate call and empty while
     * no component is set.
     */
    private String baseName = "";
    private RelativeLayout headerContainer;
    private Context context;
    /**
     * The detector and its listener are created once and shared by every row; the listener's
     * current view says which row a gesture applies to.
     */
    private GestureDetector mGestureDetector;
    private MyGestureDetector detector;
    /**
     * May stay null when no colour is stored for the course, in which case the header keeps the
     * background from its layout.
     */
    CourseColorEntity courseColorEntity;
    private NoteComponentEntity noteComponentEntity;
    /**
     * Rows added with the plus button are appended here; populate replaces it with an empty list
     * when it gets no component or no notes.
     */
    private List<NotesEntity> lsNotesEntities;
    /**
     * Multiplies the mean score in getAverage, so it stays 0, and the average with it, until
     * populate receives a non-null component.
     */
    private double weight;
    /**
     * Every constructor funnels into app, so the header and the gesture detector exist before
     * populate can be called.
     */
    public GroupNotesLayout(Context context) {
        super(context);
        app(context);
    }

    public GroupNotesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        app(context);
    }

    public GroupNotesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        app(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupNotesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        app(context);
    }

    /**
     * Relies on PreferencesHelper.getGrade returning a grade, because its course id is read
     * without a null check.
     */
    private void app(Context context) {
        this.context = context;
        GradeEntity gradeEntity = PreferencesHelper.getGrade(context);
        this.courseColorEntity = PreferencesHelper.getPreferencesCourse(this.context, gradeEntity.getCourse_id());
        // Inflated with no parent, so the layout parameters on the XML root are ignored and
        // addView gives the header FrameLayout's default parameters.
        headerContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.row_simul_header_notes, null);
        addView(headerContainer);
        containerViewHolder = new ContainerViewHolder();
        containerViewHolder.llaHeaderNotes = (LinearLayout) headerContainer.findViewById(R.id.llaHeaderNotes);
        containerViewHolder.llaContentNotes = (LinearLayout) headerContainer.findViewById(R.id.llaContentNotes);
        containerViewHolder.tviTitle = (TextView) headerContainer.findViewById(R.id.tviTitle);
        containerViewHolder.rlayPlus = headerContainer.findViewById(R.id.rlayPlus);
        containerViewHolder.llaContentNotes.setVisibility(VISIBLE);


        // Must be set up before any row is built, because the row touch listeners call into it.
        detector = new MyGestureDetector();
        mGestureDetector = new GestureDetector(this.context, detector);
    }

    private ContainerViewHolder containerViewHolder;

    /**
     * Rows are added to llaContentNotes without removing earlier ones, so each call appends to
     * what is already shown.
     */
    public void populate(NoteComponentEntity noteComponentEntity, List<NotesEntity> lsNotesEntities) {
        this.noteComponentEntity = noteComponentEntity;
        this.lsNotesEntities = lsNotesEntities;

        baseName = "";
        weight = 0;

        // With a null component the title, colour and plus button are left untouched, and the else
        // branch below replaces the note list.
        if (this.noteComponentEntity != null) {
            baseName = noteComponentEntity.getComponent_description();
            weight = noteComponentEntity.getWeight();
            if(this.courseColorEntity != null){
                containerViewHolder.llaHeaderNotes.setBackgroundColor(this.courseColorEntity.getColor());
            }
            if (this.noteComponentEntity.getComponent_description() != null) {
                containerViewHolder.tviTitle.setText(this.noteComponentEntity.getComponent_description());
            } else {
                containerViewHolder.tviTitle.setText("");
            }
            // A count of 0 means the number of rows is open, so the plus button is shown and wired
            // to addItem; a fixed count hides it.
            if (this.noteComponentEntity.getEvaluation_count() > 0) {
                containerViewHolder.rlayPlus.setVisibility(GONE);
            } else {
                containerViewHolder.rlayPlus.setVisibility(VISIBLE);
                containerViewHolder.rlayPlus.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addItem();
                    }
                });
            }
        }
        // Three cases: saved notes are shown and topped up with blank rows, no saved notes gives
        // one blank row per expected evaluation, and missing input gives no rows.
        if (this.lsNotesEntities != null && this.noteComponentEntity != null) {
            if (this.lsNotesEntities.size() > 0) {
                for(NotesEntity notesEntity:this.lsNotesEntities){
                    // Both title arguments hold the component description here, so the title is
                    // the same whatever the count; whether the row is editable depends on the
                    // note's isRemove flag.
                    View view = getItem(baseName, notesEntity, noteComponentEntity.getEvaluation_count(),this.noteComponentEntity.getComponent_description());
                    containerViewHolder.llaContentNotes.addView(view);
                }

                if (this.noteComponentEntity.getEvaluation_count() > 0){
                    // The number of blank editable rows added is how many saved notes are missing
                    // from the expected count. For example, with 2 saved and 3 expected, one blank
                    // row is added. With 5 saved and 3 expected, no blank rows are added.
                    int moreData = lsNotesEntities.size() - noteComponentEntity.getEvaluation_count();
                    int newMoreData = 0;
                    if(moreData > 0){
                        newMoreData = 0;
                    }else{
                        newMoreData = moreData*-1;
                    }
                    // These entities are only used to build views and are never added to
                    // lsNotesEntities.
                    for(int i = 0; i < newMoreData; i++){
                        NotesEntity notesEntity = new NotesEntity();
                        notesEntity.setRemove(false);
                        notesEntity.setName(this.noteComponentEntity.getComponent_description());
                        notesEntity.setNote(0);
                        // With isRemove false the field keeps the enabled state from
                        // row_notes_editable and gets no focus listener, swipe handling or delete
                        // button action.
                        View view = getItemEditable(notesEntity.getName(),notesEntity, noteComponentEntity.getEvaluation_count(),noteComponentEntity.getComponent_description());
                        containerViewHolder.llaContentNotes.addView(view);
                    }
                }
            } else {
                // With a count of 0 this loop adds nothing, leaving only the plus button.
                for(int index = 0;index < noteComponentEntity.getEvaluation_count(); index++){
                    NotesEntity notesEntity = new NotesEntity();
                    notesEntity.setRemove(false);
                    notesEntity.setName(this.noteComponentEntity.getComponent_description());
                    notesEntity.setNote(0);
                    View view = getItemEditable(notesEntity.getName(),notesEntity, noteComponentEntity.getEvaluation_count(),noteComponentEntity.getComponent_description());
                    containerViewHolder.llaContentNotes.addView(view);
                }
            }
        } else {
            // A non-null list lets addItem append even when populate was given null notes for a
            // component with an open count.
            this.lsNotesEntities = new ArrayList<>();
        }
    }

    /**
     * Averages over every row, not only the filled ones: an empty or unparseable field counts as 0
     * but still adds to the divisor. For example, rows "15", "" and "18" with weight 0.2 give (15
     * + 0 + 18) / 3 = 11, then 11 × 0.2 = 2.2. The value comes from the field text, not from the
     * tags set on focus loss.
     */
    public double getAverage(){
        int count = containerViewHolder.llaContentNotes.getChildCount();
        double total = 0;
        for(int index = 0; index < count; index++){
            View v = containerViewHolder.llaContentNotes.getChildAt(index);
            if(v != null){
                EditText editText = v.findViewById(R.id.eteNoteScore);
                double value = 0;
                if(editText != null){
                    String sValue = editText.getText().toString().trim();
                    try{
                        value =Double.parseDouble(sValue);
                    }catch(NumberFormatException e){
                        value = 0;
                    }
                    LogUtils.LOGI(TAG, "value "+sValue);
                }
                total = total + value;
            }
        }
        // With no rows total stays 0, so the method returns 0 and never divides by zero.
        if(count > 0){
            total = total / (double)count;
        }
        LogUtils.LOGI(TAG, " total "+count+" value "+total);
        return (total*weight);
    }

    /**
     * Holds the header views found in app; only the fields of containerViewHolder are used.
     */
    public class ContainerViewHolder {
        public LinearLayout llaHeaderNotes;
        public LinearLayout llaContentNotes;
        public TextView tviTitle;
        public View rlayPlus;

    }

    public class ItemViewHolder {
        public LinearLayout llaHeaderNotes;
        public LinearLayout llaContentNotes;
        public TextView tviTitle;
        public View rlayPlus;
    }

    /**
     * Reached only from the plus button. The note is marked removable, so getItem builds it as an
     * editable row with swipe and delete, and it starts with a score of 0.
     */
    private void addItem() {
        NotesEntity notesEntity = new NotesEntity();
        notesEntity.setName(baseName);
        notesEntity.setScore(0);
        notesEntity.setRemove(true);
        lsNotesEntities.add(notesEntity);
        View view = getItem(baseName, notesEntity, noteComponentEntity.getEvaluation_count(),this.noteComponentEntity.getComponent_description());
        containerViewHolder.llaContentNotes.addView(view);
    }
    /**
     * Builds a row from row_notes. The title is nameNote when evaluaQ is 0, otherwise title. The
     * field shows the note's score and is editable only when the note is removable.
     */
    private  View getItem(String title, NotesEntity notesEntity, int evaluaQ, String nameNote) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.row_notes, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        v.setLayoutParams(layoutParams);

        TextView tviNoteTitle = v.findViewById(R.id.tviNoteTitle);
        EditText eteNoteScore = v.findViewById(R.id.eteNoteScore);
        View flayDelete = v.findViewById(R.id.flayDelete);

        if(evaluaQ == 0){
            tviNoteTitle.setText(nameNote);
        } else{
            tviNoteTitle.setText(title);
        }
        eteNoteScore.setText(""+notesEntity.getScore());

        // Caps typed input at 20: typing "25" replaces the text with "20.0", and the setText call
        // runs this watcher again, which stops because 20.0 is not above 20.
        eteNoteScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // The length check skips empty text, and the catch ignores text that does not
                    // parse yet, such as "." or "-".
                    if( s.toString().length() > 0  && Double.parseDouble(s.toString()) > 20 ){
                        eteNoteScore.setText("20.0");
                    }
                } catch (NumberFormatException e) {
                    // partial input such as "." is not a number yet
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The row's tag starts as the stored score. In the focus listener below, v is the EditText
        // rather than the row, so the tags written there land on the field.
        v.setTag(notesEntity.getScore());
        if (notesEntity.isRemove()) {
            eteNoteScore.setFocusable(true);
            eteNoteScore.setEnabled(true);
            eteNoteScore.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = ((EditText) v);
                    // On focus loss the text is parsed, with anything unparseable taken as 0 and
                    // anything above 20 shown as "20.0"; the field's tag ends up as the parsed
                    // value capped at 20.
                    if(!hasFocus){
                        String sValue = editText.getText().toString().trim();
                        double value =  0;
                        try{
                            value =Double.valueOf(sValue);
                        }catch (NumberFormatException e){
                            value =  0;
                        }
                        if(value > (double)20){
                            value = (double)20;
                            editText.setText("20.0");
                            v.setTag((int)20);
                        }else {
                            v.setTag(value);
                        }
                        v.setTag(value);
                        LogUtils.LOGI(TAG, "LOSE FOCUS "+v.getTag());
                    }else{
                        LogUtils.LOGI(TAG, "FOCUS");
                    }
                }
            });
            eteNoteScore.requestFocus();
            // Records this row as the gesture target before passing the event on. onDown returns
            // true, so the row receives the rest of the gesture and can fling or tap.
            v.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    detector.setCurrentView(view);
                    return mGestureDetector.onTouchEvent(event);
                }
            });
            flayDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the view is removed; the entity stays in lsNotesEntities.
                    removeItem(v, notesEntity);
                }
            });
        } else{
            // Saved notes that are not removable are shown read-only and get no swipe or delete
            // handling.
            eteNoteScore.setEnabled(false);
            eteNoteScore.setFocusable(false);
        }
        return v;
    }

    /**
     * Same wiring as getItem, but it uses row_notes_editable, starts with an empty field, and has
     * no read-only branch when the note is not removable.
     */
    private View getItemEditable(String title, NotesEntity notesEntity, int evaluaQ, String nameNote) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.row_notes_editable, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        v.setLayoutParams(layoutParams);

        TextView tviNoteTitle = v.findViewById(R.id.tviNoteTitle);
        EditText eteNoteScore = v.findViewById(R.id.eteNoteScore);
        View flayDelete = v.findViewById(R.id.flayDelete);

        if(evaluaQ == 0){
            tviNoteTitle.setText(nameNote);
        } else{
            tviNoteTitle.setText(title);
        }
        // An empty field counts as 0 in getAverage until the user types a score.
        eteNoteScore.setText("");


        eteNoteScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if( s.toString().length() > 0  && Double.parseDouble(s.toString()) > 20 ){
                        eteNoteScore.setText("20.0");
                    }
                } catch (NumberFormatException e) {
                    // partial input such as "." is not a number yet
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        v.setTag(notesEntity.getScore());
        if (notesEntity.isRemove()) {
            eteNoteScore.setFocusable(true);
            eteNoteScore.setEnabled(true);
            eteNoteScore.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = ((EditText) v);
                    if(!hasFocus){
                        String sValue = editText.getText().toString().trim();
                        double value =  0;
                        try{
                            value =Double.valueOf(sValue);
                        }catch (NumberFormatException e){
                            value =  0;
                        }
                        if(value > (double)20){
                            value = (double)20;
                            editText.setText("20.0");
                            v.setTag((int)20);
                        }else {
                            v.setTag(value);
                        }
                        v.setTag(value);
                        LogUtils.LOGI(TAG, "LOSE FOCUS "+v.getTag());
                    }else{
                        LogUtils.LOGI(TAG, "FOCUS");
                    }
                }
            });
            eteNoteScore.requestFocus();
            v.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    detector.setCurrentView(view);
                    return mGestureDetector.onTouchEvent(event);
                }
            });
            flayDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeItem(v, notesEntity);
                }
            });
        }

        return v;
    }

    /**
     * Removing the row also lowers the child count that getAverage divides by. Any exception from
     * removeView is swallowed.
     */
    private void removeItem(View view, NotesEntity notesEntity){
        try{
            containerViewHolder.llaContentNotes.removeView(view);
        }catch (Exception e){
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Horizontal gestures on the current row: a left swipe slides it left and shows its delete
     * button, while a right swipe or a tap hides the button again.
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both limits are compared with MotionEvent coordinates, which are in pixels, and the
         * velocity limit is in pixels per second.
         */
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
        private View currentView = null;
        public View getCurrentView() {
            return currentView;
        }

        public void setCurrentView(View currentView) {
            this.currentView = currentView;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtils.LOGI(TAG, "MyGestureDetector onclick");
            if(this.currentView!= null){
                ObjectAnimator traslateX = ObjectAnimator.ofFloat(currentView.findViewById(R.id.llayItem), "translationX",0,40);
                traslateX.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        currentView.findViewById(R.id.flayDelete).setVisibility(GONE);
                        currentView.findViewById(R.id.llayItem).setTranslationX(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                traslateX.start();
            }

            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public void onShowPress(MotionEvent e) {
            LogUtils.LOGI(TAG, "onShowPress");

        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true is needed for GestureDetector to keep tracking the gesture and later
            // report flings and taps.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if(currentView == null){
                return false;
            }
            float distanceX = e2.getX() - e1.getX();
            float distanceY = e2.getY() - e1.getY();
            final View flayDelete = currentView.findViewById(R.id.flayDelete);
            final  View lLayItem = currentView.findViewById(R.id.llayItem);
            // Needs a mostly horizontal move past both limits. For example dx = -150, dy = 20 and
            // vx = -800 pass all three checks and count as a left swipe, while dx = 80 fails the
            // distance check.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                    && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (distanceX > 0) {
                    // Right swipe: fades the delete button out and hides it at the end, while the
                    // row slides from -35 back to 0.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(flayDelete, "alpha", 1, 0);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            flayDelete.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                    LogUtils.LOGI(TAG, "lLayItem x "+ lLayItem.getX());
                    ObjectAnimator traslateX = ObjectAnimator.ofFloat(lLayItem, "translationX",-35,0);
                    traslateX.start();
                } else {
                    // Left swipe: the button is disabled while it fades in and enabled when the
                    // fade ends, so a tap during the animation does nothing; the row slides from 0
                    // to -35.
                    flayDelete.setVisibility(VISIBLE);
                    flayDelete.setEnabled(false);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(flayDelete, "alpha", 0, 10);
                    fadeIn.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            flayDelete.setEnabled(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    fadeIn.start();
                    ObjectAnimator traslateX = ObjectAnimator.ofFloat(lLayItem, "translationX",0,-35);
                    traslateX.start();
                }
                // Returning true consumes the fling; gestures that fail the checks return false.
                return true;
            }
            return false;
        }
    }
}
