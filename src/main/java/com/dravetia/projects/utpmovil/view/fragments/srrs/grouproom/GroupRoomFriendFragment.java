/*
 * Lets the student build the list of classmates for a group-room reservation. Arguments supply the
 * student id, idSede, idServicio, the date, the MAX and MIN group sizes, and any FRIEND_DATA
 * chosen earlier, which seeds the horizontal list. Add checks the typed code locally, then asks
 * GroupRoomFriendPresenter to validate it. The answer arrives in groRoAddFriend, which appends the
 * person through the adapter. Confirm checks the minimum and hands the adapter's list to the host
 * through GroupRoomFriendListener, which also shows the messages.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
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
import com.dravetia.projects.utpmovil.presenter.srrs.grouproom.GroupRoomFriendPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom.GroupRoomFriendAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomFriendView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomFriendFragment extends Fragment implements GroupRoomFriendView, View.OnClickListener {


    private String idStudent;
    private int idSede;
    private int idServicio;
    private String fecha;
    private int canMax;
    private int canMin;

    private List<PersonSrrsEntity> personList = new ArrayList<>();

    //Control Friend
    private GroupRoomFriendAdapter adapter;
    /**
     * validateForm sets this and groRoAddFriend reads it later, so a new person gets whatever code
     * was in editCode at the last add tap.
     */
    private String codigo;
    private String nombre;
    private String apellido;
    private PersonSrrsEntity personSrrsEntity;
    private ArrayList<PersonSrrsEntity> friendData;

    private GroupRoomFriendPresenter presenter;

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviFriend)
    RecyclerView rviFriend;
    @Bind(R.id.llaGroupRoomFriend)
    LinearLayout llaGroupRoomFriend;
    @Bind(R.id.editCode)
    EditText editCode;

    private OnNavigation mListener;
    private GroupRoomFriendListener listener;

    public static GroupRoomFriendFragment newInstance() {
        GroupRoomFriendFragment fragment = new GroupRoomFriendFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_group_room_friend, container,
                false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Arguments are read without a null check, so the host must call setArguments before this
     * runs, since newInstance sets none. FRIEND_DATA may be absent, which leaves friendData null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Unir compañeros al grupo");
        idStudent = getArguments().getString("ID_STUDENT");
        idSede = getArguments().getInt("ID_SEDE");
        idServicio = getArguments().getInt("ID_SERVICIO");
        fecha = getArguments().getString("FECHA");
        canMax = getArguments().getInt("MAX");
        canMin = getArguments().getInt("MIN");
        friendData = new ArrayList<>();
        friendData = getArguments().getParcelableArrayList("FRIEND_DATA");
        presenter = new GroupRoomFriendPresenter(this);
        loadData();
    }

    private void initUI(){
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
    }

    private void selectedCell(){

    }

    /**
     * A null or empty FRIEND_DATA leaves the list empty. Otherwise each person is copied in order
     * before the adapter is built.
     */
    private void loadData(){
        setScreenPosition();
        setupRecyclerView();

        if(friendData != null && friendData.size() != 0){
            for(PersonSrrsEntity p: friendData){
                personList.add(p);
            }
        }
        adapter = new GroupRoomFriendAdapter(getActivity(), personList);
        rviFriend.setAdapter(adapter);
    }

    /**
     * On API 19 and higher the container gets 20dp of top padding. Below that, all padding is
     * zero.
     */
    private void setScreenPosition() {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            llaGroupRoomFriend.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaGroupRoomFriend.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        rviFriend.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Attaching fails with a ClassCastException unless the activity implements both OnNavigation
     * and GroupRoomFriendListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
            listener = (GroupRoomFriendListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only the back arrow is registered here, and it finishes the whole activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }


    /**
     * The checks run in order: a non-blank code, a code other than the student's own, the size
     * limit, and only then the server check. The student counts as a member. With MAX 6, four
     * listed friends give can 5 and the check proceeds. Five listed friends give can 6, and the
     * dialog reports a maximum of 5.
     */
    @OnClick(R.id.llaAddFriend)
    void onClickAddFriend(){

        final Boolean valid = this.validateForm();
        if(valid){

            if(!codigo.equals(idStudent)){
                final List<PersonSrrsEntity> data = adapter.getListFriend();
                final int can = data.size()+1;
                if(can >=canMax){
                    listener.showMessageDialog("Has alcanzado el límite de compañeros (máximo "+data.size()+").");
                }else{
                    presenter.validateHourFriend(fecha, codigo, idSede, idServicio);
                }

            }else{
                listener.showMessageDialog("Tu perteneces al grupo");
            }

        }else{
            listener.showMessageDialog("Ingresar todos los datos");
        }
    }

    /**
     * The student counts toward the minimum. With MIN 3 and one friend, can is 2 and the dialog
     * asks for 2 companions. With two friends, the list goes to the host.
     */
    @OnClick(R.id.llaConfirm)
    void onClickConfirm(){
        final List<PersonSrrsEntity> data = adapter.getListFriend();
        final int can = data.size()+1;
        if(can < canMin){
            final int rest = canMin - 1;
            listener.showMessageDialog("Debe agregar mínimo "+rest+" compañeros a la reserva.");
        }else{
            listener.setListFriend(adapter.getListFriend());
        }
    }

    @Override
    public void groRoFriendFailSearch() {
        listener.showMessageDialog("No se encontro alumno.");
    }

    /**
     * If state is false or hours is zero, the server's message is shown. Otherwise a person is
     * built from the stored code and the returned names. If addItem returns false, the code was
     * already listed. The form is cleared either way.
     */
    @Override
    public void groRoAddFriend(String msg, boolean state, int hours,
                               String name, String lastname) {
        if(!state){
            listener.showMessageDialog(msg);
        }else{
            if(hours == 0){
                listener.showMessageDialog(msg);
            }else {
                personSrrsEntity = new PersonSrrsEntity();
                personSrrsEntity.setDocumento(codigo);
                personSrrsEntity.setNombres(name);
                personSrrsEntity.setApellidos(lastname);
                final boolean valid = adapter.addItem(personSrrsEntity);
                cleanForm();
                if(!valid){
                    listener.showMessageDialog("El código del alumno ya se encuentra agregado.");
                }
            }
        }
    }

    private void cleanForm() {
        editCode.setText("");
        editCode.requestFocus();
    }

    @Override
    public void groRoFriendError(Object object) {

    }

    @Override
    public void groRoFriendServerError(Object object) {

    }


    @Override
    public void showLoading(boolean state) {

    }

    /**
     * Returns true only when the text contains a non-whitespace character. It also stores the
     * untrimmed text in codigo, which the later steps use.
     */
    public Boolean validateForm() {
        Boolean result = false;
        codigo = editCode.getText().toString();

        if (codigo.length() > 0) {
            if (!codigo.trim().equals("")) {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The host implements this. setListFriend receives the final list on confirm, and
     * showMessageDialog displays every message from this screen.
     */
    public interface GroupRoomFriendListener{
        void setListFriend(List<PersonSrrsEntity> data);
        void showMessageDialog(String msg);
    }
}
