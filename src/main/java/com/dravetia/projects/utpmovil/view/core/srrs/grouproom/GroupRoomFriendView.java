/*
 * Declares four BaseView callbacks; groRoAddFriend receives five loose values, including two
 * document strings, rather than one object, and groRoFriendFailSearch takes none.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomFriendView extends BaseView {
    void groRoAddFriend(String document,boolean message,int position,String name,String document_student);
    void groRoFriendFailSearch();
    void groRoFriendError(Object object);
    void groRoFriendServerError(Object object);
}
