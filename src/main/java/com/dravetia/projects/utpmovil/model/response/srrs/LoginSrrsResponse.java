/*
 * Holds a login reply: a token plus a conf block with a name, a version and an Android status
 * flag. Unlike its neighbours it does not extend BaseResponse, so it carries only these fields.
 */
package com.dravetia.projects.utpmovil.model.response.srrs;

public class LoginSrrsResponse {

    private String token;
    private ConfData conf;

    public String getToken() {
        return token;
    }

    public ConfData getConf() {
        return conf;
    }

    public class ConfData{
        private String nombre;
        private String version;
        private boolean estadoAndroid;

        public String getNombre() {
            return nombre;
        }
        public String getVersion() {
            return version;
        }

        /**
         * This is a primitive boolean, so it reads false when no value was set.
         */
        public boolean isEstadoAndroid() {
            return estadoAndroid;
        }
    }
}
