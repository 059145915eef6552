/*
 * Declares four BaseView callbacks; stadiumAddFriend receives five separate values, including two
 * document strings, and stadiumFailSearch takes no arguments.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.stadium;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StadiumFriendView extends BaseView{
    void stadiumAddFriend(String document,boolean message,int position,String name,String document_student);
    void stadiumFailSearch();
    void stadiumError(Object object);
    void stadiumServerError(Object object);
}
