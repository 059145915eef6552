package com.dravetia.projects.utpmovil.model.response.core;

/**
 * Answer to a profile photo update; data.img is the URL of the new picture.
 */
public class UserPhotoResponse extends BaseResponse {
    private UserPhotoData data;

    public UserPhotoData getData() {
        return data;
    }

    public class UserPhotoData {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
