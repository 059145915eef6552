/*
 * Unlike the nested answers, data here is the profile itself, without an inner wrapper class.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;

/**
 * Login and user answer; data is the student profile directly.
 */
public class LoginResponse extends BaseResponse {
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
