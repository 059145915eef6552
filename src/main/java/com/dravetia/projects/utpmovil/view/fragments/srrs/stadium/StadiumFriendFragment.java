/*
 * Lets the user build the list of classmates for a stadium reservation by typing student codes.
 * onActivityCreated reads the reservation parameters and any friends already chosen from the
 * arguments, then loadData fills a horizontal list with them. Adding a code first checks the form,
 * the user's own code and the group limit, then asks the presenter to check that student.
 * stadiumAddFriend or stadiumFailSearch report the answer, and a valid answer adds the student to
 * the adapter. Confirming checks the minimum group size and hands the adapter's list to the host
 * through StadiumFriendListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.stadium.StadiumFriendPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomFriendAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumFriendView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class StadiumFriendFragment extends Fragment implements StadiumFriendView,View.OnClickListener {
    private OnNavigation mListener;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviFriend)
    RecyclerView rviFriend;
    @Bind(R.id.llaStadiumFriend)
    LinearLayout llaStadiumFriend;
    @Bind(R.id.editCode)
    EditText editCode;
    private StadiumFriendPresenter presenter;
    private String codigo,nombre,apellido;
    /**
     * Host callback used for every message and for the final list; it is set in onAttach only if
     * the activity implements StadiumFriendListener, and the handlers below assume it is set.
     */
    private StadiumFriendListener listener;
    private PersonSrrsEntity personSrrsEntity;
    /**
     * Starts empty and collects the friends passed in the arguments; the adapter is given this
     * list in loadData.
     */
    private List<PersonSrrsEntity> personList = new ArrayList<>();
    private GroupRoomFriendAdapter adapter;
    private ArrayList<PersonSrrsEntity> friendData;
    private int canMin,canMax;
    private String idStudent,fecha;
    private int idSede,idPolideportivo,idServicio;

    public StadiumFriendFragment() { }

    /**
     * Creates the fragment without arguments, but onActivityCreated reads them through
     * getArguments(), so the caller must set an arguments bundle before the fragment is attached.
     */
    public static StadiumFriendFragment newInstance() {
        StadiumFriendFragment fragment = new StadiumFriendFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stadium_friend, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter =  new StadiumFriendPresenter(this);
        tviTitleBar.setText("Unir compañeros al grupo");
        idStudent       =  getArguments().getString("ID_STUDENT");
        fecha           =  getArguments().getString("FECHA");
        idSede          =  getArguments().getInt("ID_SEDE");
        idPolideportivo =  getArguments().getInt("ID_POLIDEPORTIVO");
        idServicio      =  getArguments().getInt("ID_SERVICIO");
        canMax          =  getArguments().getInt("CAN_MAX");
        canMin          =  getArguments().getInt("CAN_MIN");

        friendData = new ArrayList<>();
        // FRIEND_DATA may be missing, which leaves friendData null; loadData treats null and empty
        // the same way.
        friendData = getArguments().getParcelableArrayList("FRIEND_DATA");
        presenter = new StadiumFriendPresenter(this);
        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
    }

    private void selectedCell() {

    }
    private void loadData() {
        setScreenPosition();
        setupRecyclerView();
        // Copies the passed friends into personList so the adapter starts with the group chosen
        // earlier; with none, the list starts empty.
        if ( !(friendData == null ||friendData.size() ==0 ) ) {
            for (PersonSrrsEntity value: friendData) {
                personList.add(value);
            }
        }
        adapter = new GroupRoomFriendAdapter(getActivity(),personList );
        rviFriend.setAdapter(adapter);
    }
    private void setScreenPosition() {

        // On KitKat and later the layout gets 20dp of top padding; below it, none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStadiumFriend.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStadiumFriend.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
    private void setupRecyclerView() {
        // Horizontal, so the chosen classmates appear in a single row.
        rviFriend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StadiumFriendListener) {
            listener = (StadiumFriendListener) context;
        }
    }
    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean state) {

    }

    @OnClick(R.id.llaAddFriend)
    void onClickAddFriend() {
        if(validateForm()) {
            // codigo was just set by validateForm; comparing it with the logged-in student's id
            // keeps the user from adding themselves.
            if(!codigo.equals(idStudent)) {
            List<PersonSrrsEntity> data = adapter.getListFriend();
            // The group counts the user plus the friends in the adapter. With canMax 4 and 2
            // friends, can is 3 and the code is checked; with 3 friends, can reaches 4 and the
            // limit message is shown.
            int can = data.size()+1;
            if (can >= canMax) {
                listener.showMessageDialog("Has alcanzado el límite de compañeros (máximo "+data.size()+").");
            } else {
                // The answer arrives in stadiumAddFriend or stadiumFailSearch, which build the
                // added entry from the code still held in codigo.
                presenter.validateHourFriend(idSede,idPolideportivo,fecha,codigo);
            }
            }else {
                listener.showMessageDialog("Tu perteneces al grupo");
            }
        } else {
            listener.showMessageDialog("Ingresar todos los datos");
        }
    }
    @OnClick(R.id.llaConfirm)
    void onClickConfirm() {
        List<PersonSrrsEntity> data = adapter.getListFriend();
        // Same group count as in onClickAddFriend; with canMin 3, at least 2 friends must be
        // listed before the list goes to the host.
        int can = data.size()+1;
        if (can < canMin ) {
            listener.showMessageDialog("Debe agregar mínimo "+(canMin-1)+" compañeros a la reserva.");
        } else {
            listener.setListFriend(adapter.getListFriend());
        }
    }
    @Override
    public void stadiumAddFriend(String message, boolean disponibilidad,int horas,String name, String lastName) {
        // A student is added only when available and with a nonzero hours value; otherwise the
        // presenter's message is shown as is.
        if(disponibilidad == false) {
            listener.showMessageDialog(message);
        } else {
            if (horas == 0){
                listener.showMessageDialog(message);
            }else {
                personSrrsEntity = new PersonSrrsEntity();
                personSrrsEntity.setDocumento(codigo);
                personSrrsEntity.setNombres(name);
                personSrrsEntity.setApellidos(lastName);
                // A false result from addItem is reported as an already added code; the form is
                // cleared in both cases.
                boolean state = adapter.addItem(personSrrsEntity);
                cleanForm();
                if(!state) {
                    listener.showMessageDialog("El código del alumno ya se encuentra agregado.");
                }
            }
        }
    }

    @Override
    public void stadiumFailSearch() {
        listener.showMessageDialog("No se encontro alumno.");
    }

    private void cleanForm() {
        editCode.setText("");
        editCode.requestFocus();
    }

    @Override
    public void stadiumError(Object object) {

    }

    @Override
    public void stadiumServerError(Object object) {

    }
    /**
     * Stores the typed text in codigo as a side effect, which onClickAddFriend and
     * stadiumAddFriend then use. Returns true only for text that is neither empty nor only
     * whitespace, and the stored code is not trimmed.
     */
    public Boolean validateForm(){
        Boolean state = false;
        codigo = editCode.getText().toString();
        if (codigo.length() > 0) {
            if (!codigo.trim().equals("")) {
                state = true;
            }
        } else {
            state = false;
        }
        return state;
    }

    /**
     * Implemented by the host activity: showMessageDialog receives every user-facing message, and
     * setListFriend receives the confirmed friends, which do not include the user.
     */
    public interface StadiumFriendListener {
        void showMessageDialog(String message);
        void setListFriend(List<PersonSrrsEntity> friends);
    }


}
