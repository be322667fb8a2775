/* Stand-in for the Facebook SDK's (facebook-core) error when used before sdkInitialize; see FacebookSdk. */
package com.facebook;

public class FacebookSdkNotInitializedException extends FacebookException {

    public FacebookSdkNotInitializedException(String message) {
        super(message);
    }
}
