/*
 * Response carrying a MaterialData in data. toString embeds data's own toString, or null when data
 * is unset.
 */
package com.dravetia.projects.utpmovil.model.response.core;

public class MaterialResponse extends BaseResponse {
    private MaterialData data;

    public MaterialData getData() {
        return data;
    }

    public void setData(MaterialData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MaterialResponse{" +
                "data=" + data +
                '}';
    }
}
