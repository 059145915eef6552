/*
 * Empty Serializable type with only a no-argument constructor and no state.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

public class ProgramEntity implements Serializable {

    public ProgramEntity() {
    }
}
