// Stand-in for the QQ SDK's error, as handed to IUiListener.onError.
package com.tencent.tauth;

/**
 * The QQ SDK's UiError carries errorCode, errorMessage and errorDetail; this one carries nothing.
 */
public class UiError {
}
