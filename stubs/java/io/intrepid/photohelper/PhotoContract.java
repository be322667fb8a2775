/*
 * Stand-in for io.intrepid photohelper's PhotoContract (not served by Maven Central): the contract
 * between a screen that offers a photo picker and the presenter that receives the picked photo as
 * a file. Only the members the app calls.
 */
package io.intrepid.photohelper;

import java.io.File;

public interface PhotoContract {

    interface View {
        /** Opens the picker; the picked image comes back to the presenter as a file. */
        void showPhotoPicker();
    }

    interface Presenter<V extends View> {
        /** Receives the picked image, copied to a file the app may read. */
        void onPhotoSelected(File photoFile);
    }
}
