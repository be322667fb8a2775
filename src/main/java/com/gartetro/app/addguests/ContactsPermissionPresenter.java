/*
 * Controls the contacts-permission flow. A request tap asks the view to request the permission
 * through ContactsManager, the permission callback turns the grant check into a result code, and
 * skip closes the view. view is the field inherited from BasePresenter.
 */
package com.gartetro.app.addguests;

import com.gartetro.models.ContactsManager;
import com.gartetro.utils.BasePresenter;

class ContactsPermissionPresenter extends BasePresenter<ContactsPermissionPresenter.View> {

    /**
     * Result codes handed to setResult: 1 means granted and 2 means denied.
     */
    private static final int RESULT_PERMISSION_GRANTED = 1;
    private static final int RESULT_PERMISSION_DENIED = 2;

    private final ContactsManager contactsManager;

    ContactsPermissionPresenter(ContactsManager contactsManager) {
        this.contactsManager = contactsManager;
    }

    void onRequestPermissionsResult(int[] grantResults) {
        final boolean granted = contactsManager.checkPermissionRequestResult(grantResults);
        final int requestResult = granted ? RESULT_PERMISSION_GRANTED : RESULT_PERMISSION_DENIED;
        view.completeWithResult(requestResult);
    }

    void onRequestPermissionClick() {
        view.requestContactsPermission(contactsManager);
    }

    void onSkipClick() {
        view.close();
    }

    interface View extends BasePresenter.View {
        void requestContactsPermission(ContactsManager contactsManager);
        void completeWithResult(int requestResult);
        void close();
    }
}
