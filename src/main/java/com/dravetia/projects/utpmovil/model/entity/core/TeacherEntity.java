/*
 * Read-only teacher record that exposes the photo URL and contact fields through getters, and the
 * name only as a joined string.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Teacher of a course; image is the URL of the photo.
 */
public class TeacherEntity {
    private String name;
    private String lastname;
    private String image;
    private String email;
    private String phone;

    public TeacherEntity() {
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Name followed by last name, e.g. "Ana Perez", built the same way as in UserEntity.
     */
    public String getSimpleName() {
        // Plain concatenation turns a missing part into the text "null"; for example, name "Ana"
        // with no lastname gives "Ana null".
        return name + " " + lastname;
    }

    @Override
    public String toString() {
        // name and lastname are read only here and in getSimpleName.
        return "TeacherEntity{" +
                "name='" + name + '\'' +
                ", lastname='" + lastname + '\'' +
                ", image='" + image + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
