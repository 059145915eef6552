/*
 * Callbacks a screen receives when student score data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface StudentScoreView extends BaseView {
    void studentScoreSuccess(Object result);

    void studentScoreError(Object result);

    void studentScoreServerError(Object result);
}
