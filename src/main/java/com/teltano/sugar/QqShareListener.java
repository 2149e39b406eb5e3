/*
 * Reports every finished QQ share to the game through Sugar.notifyShareSuccess. Errors and cancels
 * fall to the empty base methods.
 */
package com.teltano.sugar;

/**
 * Any completion, whatever its data, reports share type 2, the QQ code in ShareFileTask.
 */
class QqShareListener extends Sugar.ResultListener {
    @Override
    public void onComplete(Object data) {
        Sugar.notifyShareSuccess(2);
    }
}
