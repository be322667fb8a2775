/*
 * Defines, as string constants, the notification names that a PBAPINotificationEvent carries in
 * its notificationType field, so the code that posts an API result and the code that reacts to it
 * agree on one exact value. Each API operation gets a pair of names, one for success and one for
 * failure. An event is told apart from every other only by comparing this string for equality. The
 * object holds no state and no methods; every member is a const val, so each value is a
 * compile-time String inlined at each use site and usable as a when-branch label.
 */
package com.gartetro.api

/**
 * Because the members are const, Java callers see them as static final fields. A changed value
 * only reaches code that is recompiled against it, since callers built earlier still hold the
 * inlined old string.
 */
object PBAPINotifications {
    /**
     * Values start with either "com.pb." or "com.pb_", and nothing ties the choice to the
     * operation. A new name has to be copied from its constant rather than typed from the pattern
     * of its neighbours.
     */
    const val accountCreationSucceeded = "com.pb.account_creation_succeeded"
    const val accountCreationFailed = "com.pb.account_creation_failed"

    /**
     * The trial user pair uses the "com.pb_" form while the account creation pair above uses
     * "com.pb.", so code matching on a prefix would have to accept both forms.
     */
    const val trialUserCreationSucceeded = "com.pb_trial_user_creation_succeeded"
    const val trialUserCreationFailed = "com.pb_trial_user_creation_failed"

    /**
     * Google and Facebook account creation each have their own pair, separate from the plain
     * account creation pair. A listener for account creation in general has to check all three
     * success names and all three failure names.
     */
    const val accountCreationForGoogleSucceeded = "com.pb_google_account_creation_succeeded"
    const val accountCreationForGoogleFailed = "com.pb_google_account_creation_failed"

    const val accountCreationForFacebookSucceeded = "com.pb_facebook_account_creation_succeeded"
    const val accountCreationForFacebookFailed = "com.pb_facebook_account_creation_failed"

    /**
     * The value drops the word "request" that the constant name carries:
     * forgotPasswordRequestSucceeded maps to "com.pb_forgot_password_succeeded". Searching logs
     * for the name's wording would miss it.
     */
    const val forgotPasswordRequestSucceeded = "com.pb_forgot_password_succeeded"
    const val forgotPasswordRequestFailed = "com.pb_forgot_password_failed"

    /**
     * The three authentication pairs, for email, Google token and Facebook token, all use the
     * "com.pb." prefix and keep the full wording of their constant names in the value.
     */
    const val authenticationWithEmailSucceeded = "com.pb.authentication_with_email_succeeded"
    const val authenticationWithEmailFailed = "com.pb.authentication_with_email_failed"

    const val authenticationWithGoogleTokenSucceeded = "com.pb.authentication_with_google_token_succeeded"
    const val authenticationWithGoogleTokenFailed = "com.pb.authentication_with_google_token_failed"

    const val authenticationWithFacebookTokenSucceeded = "com.pb.authentication_with_facebook_token_succeeded"
    const val authenticationWithFacebookTokenFailed = "com.pb.authentication_with_facebook_token_failed"

    /**
     * As with forgot password, the home screen values omit "request": homeScreenRequestSucceeded
     * is "com.pb_home_screen_succeeded".
     */
    const val homeScreenRequestSucceeded = "com.pb_home_screen_succeeded"
    const val homeScreenRequestFailed = "com.pb_home_screen_failed"

    const val userDashboardItemsRequestSucceeded = "com.pb.user_dashboard_items_request_succeeded"
    const val userDashboardItemsRequestFailed = "com.pb.user_dashboard_items_request_failed"

    const val userContactsRequestSucceeded = "com.pb.user_contacts_request_succeeded"
    const val userContactsRequestFailed = "com.pb.user_contacts_request_failed"

    const val userEventsRequestSucceeded = "com.pb.user_events_request_succeeded"
    const val userEventsRequestFailed = "com.pb.user_events_request_failed"

    const val invitationCategoriesRequestSucceeded = "com.pb_invitation_categories_request_succeeded"
    const val invitationCategoriesRequestFailed = "com.pb_invitation_categories_request_failed"

    const val invitationDesignPreviewsRequestSucceeded = "com.pb_invitation_design_previews_request_succeeded"
    const val invitationDesignPreviewsRequestFailed = "com.pb_invitation_design_previews_request_failed"

    /**
     * This pair differs from the invitationDesignPreviews pair above in both prefix and wording,
     * so the two are separate events and neither listener receives the other.
     */
    const val designPreviewsForInvitationCategoryRequestSucceeded = "com.pb.design_previews_for_invitation_category_request_succeeded"
    const val designPreviewsForInvitationCategoryRequestFailed = "com.pb.design_previews_for_invitation_category_request_failed"

    const val fullDesignPackageRequestSucceeded = "com.pb_full_design_package_request_succeeded"
    const val fullDesignPackageRequestFailed = "com.pb_full_design_package_request_failed"

    const val photoUpsellRequestSucceeded = "com.pb_photo_upsell_request_succeeded"
    const val photoUpsellRequestFailed = "com.pb_photo_upsell_request_failed"

    /**
     * Card names here use Success and Failure, and their values end in "_success" and "_failure",
     * where most other pairs end in "_succeeded" and "_failed". The suffix in a value is set per
     * constant, not derived from the name.
     */
    const val newCardSuccess = "com.pb_new_card_success"
    const val newCardFailure = "com.pb_new_card_failure"

    const val getPastCardsSuccess = "com.pb_get_past_cards_success"
    const val getPastCardsFailure = "com.pb_get_past_cards_failure"

    /**
     * The value leaves out "check": getCheckCardDesignStatusSuccess is
     * "com.pb_get_card_design_status_success".
     */
    const val getCheckCardDesignStatusSuccess = "com.pb_get_card_design_status_success"
    const val getCheckCardDesignStatusFailure = "com.pb_get_card_design_status_failure"

    const val getCardCategoriesSucceeded = "com.pb_get_card_categories_succeeded"
    const val getCardCategoriesFailed = "com.pb_get_card_categories_failed"

    /**
     * The suffixes are mixed within this pair: the success value ends in "_success" and the
     * failure value ends in "_failed".
     */
    const val getCardDesignPackageSuccess = "com.pb_get_card_design_package_success"
    const val getCardDesignPackageFailed = "com.pb_get_card_design_package_failed"

    /**
     * Despite the Success name, this value ends in "_succeeded", and its wording is
     * "get_card_design_category" rather than the plural "designs for category".
     */
    const val getCardDesignsForCategorySuccess = "com.pb_get_card_design_category_succeeded"
    const val getCardDesignsForCategoryFailed = "com.pb_get_card_design_category_failed"

    const val getCardDashboardSuccess = "com.pb_get_card_dashboard_success"
    const val getCardDashboardFailure = "com.pb_get_card_dashboard_failure"

    /**
     * The two members of this pair have different prefixes: success is
     * "com.pb.send_invitations_succeeded" and failure is "com.pb_send_invitations_failed". One
     * can't be produced from the other by swapping the last word.
     */
    const val sendInvitationsRequestSucceeded = "com.pb.send_invitations_succeeded"
    const val sendInvitationsRequestFailed = "com.pb_send_invitations_failed"

    const val eventInvitesRequestSucceeded = "com.pb_event_invites_request_succeeded"
    const val eventInvitesRequestFailed = "com.pb_event_invites_request_failed"

    /**
     * The values use the singular "resend_invitation_request" while the constant names say
     * Invitations.
     */
    const val resendInvitationsRequestSucceeded = "com.pb_resend_invitation_request_succeeded"
    const val resendInvitationsRequestFailed = "com.pb_resend_invitation_request_failed"

    const val destroyInviteRequestSucceeded = "com.pb_destroy_invite_request_succeeded"
    const val destroyInviteRequestFailed = "com.pb_destroy_invite_request_failed"

    const val updateInviteRequestSucceeded = "com.pb_update_invite_request_succeeded"
    const val updateInviteRequestFailed = "com.pb_update_invite_request_failed"

    const val createInvitesRequestSucceeded = "com.pb_create_invites_request_succeeded"
    const val createInvitesRequestFailed = "com.pb_create_invites_request_failed"

    /**
     * The test invite values drop "request": "com.pb_send_test_invite_succeeded" and
     * "com.pb_send_test_invite_failed".
     */
    const val sendTestInviteRequestSucceeded = "com.pb_send_test_invite_succeeded"
    const val sendTestInviteRequestFailed = "com.pb_send_test_invite_failed"

    /**
     * The message board request, create and delete pairs are distinct from the messaging thread
     * pairs further down, whose values use a "messaging_" stem.
     */
    const val messageBoardRequestSucceeded = "com.pb_message_board_request_succeeded"
    const val messageBoardRequestFailed = "com.pb_message_board_request_failed"

    const val messageBoardCreateSucceeded = "com.pb_message_board_create_succeeded"
    const val messageBoardCreateFailed = "com.pb_message_board_create_failed"

    const val messageBoardDeleteSucceeded = "com.pb_message_board_delete_succeeded"
    const val messageBoardDeleteFailed = "com.pb_message_board_delete_failed"

    /**
     * The values omit "user": getUserPhotosSucceeded is "com.pb_photos_request_succeeded".
     */
    const val getUserPhotosSucceeded = "com.pb_photos_request_succeeded"
    const val getUserPhotosFailed = "com.pb_photos_request_failed"

    const val createUserPhotoSucceeded = "com.pb_create_user_photo_succeeded"
    const val createUserPhotoFailed = "com.pb_create_user_photo_failed"

    const val deleteUserPhotoSucceeded = "com.pb_delete_user_photo_succeeded"
    const val deleteUserPhotoFailed = "com.pb_delete_user_photo_failed"

    const val shareEventRequestSucceeded = "com.pb_share_event_request_succeeded"
    const val shareEventRequestFailed = "com.pb_share_event_request_failed"

    /**
     * The seasonality and reasons-to-celebrate values both omit "request", e.g.
     * "com.pb_seasonality_succeeded".
     */
    const val seasonalityRequestSucceeded = "com.pb_seasonality_succeeded"
    const val seasonalityRequestFailed = "com.pb_seasonality_failed"

    const val reasonsToCelebrateRequestSucceeded = "com.pb_reasons_to_celebrate_succeeded"
    const val reasonsToCelebrateRequestFailed = "com.pb_reasons_to_celebrate_failed"

    const val searchDesignPackagesRequestSucceeded = "com.pb_search_design_package_request_succeeded"
    const val searchDesignPackagesRequestFailed = "com.pb_search_design_package_request_failed"

    /**
     * The event pairs for create, edit, delete, copy, cancel, new, update and plain event request
     * each have their own string. createEventRequest and newEventRequest are separate values, as
     * are editEventRequest and updateEventRequest, so a listener for one never receives the other.
     */
    const val createEventRequestSucceeded = "com.pb_create_event_request_succeeded"
    const val createEventRequestFailed = "com.pb_create_event_request_failed"

    const val editEventRequestSucceeded = "com.pb_edit_event_request_succeeded"
    const val editEventRequestFailed = "com.pb_edit_event_request_failed"

    const val deleteEventRequestSucceeded = "com.pb_delete_event_request_succeeded"
    const val deleteEventRequestFailed = "com.pb_delete_event_request_failed"

    const val copyEventRequestSucceeded = "com.pb_copy_event_request_succeeded"
    const val copyEventRequestFailed = "com.pb_copy_event_request_failed"

    const val cancelEventRequestSucceeded = "com.pb_cancel_event_request_succeeded"
    const val cancelEventRequestFailed = "com.pb_cancel_event_request_failed"

    /**
     * The cancellation message pair is separate from cancelEventRequest, so a listener for event
     * cancellation doesn't receive the message send result.
     */
    const val sendCancellationMessageSucceeded = "com.pb_send_cancellation_message_succeeded"
    const val sendCancellationMessageFailed = "com.pb_send_cancellation_message_failed"

    const val newEventRequestSucceeded = "com.pb_new_event_request_succeeded"
    const val newEventRequestFailed = "com.pb_new_event_request_failed"

    const val updateEventRequestSucceeded = "com.pb_update_event_request_succeeded"
    const val updateEventRequestFailed = "com.pb_update_event_request_failed"

    /**
     * This is the bare read pair for a single event: "com.pb_event_request_succeeded" and
     * "com.pb_event_request_failed".
     */
    const val eventRequestSucceeded = "com.pb_event_request_succeeded"
    const val eventRequestFailed = "com.pb_event_request_failed"

    /**
     * There are five poll question pairs: get, update, delete one, delete all and create. Each
     * operation has its own success and failure string.
     */
    const val getPollQuestionsRequestSucceeded = "com.pb_get_poll_questions_request_succeeded"
    const val getPollQuestionsRequestFailed = "com.pb_get_poll_questions_request_failed"

    const val updatePollQuestionRequestSucceeded = "com.pb_update_poll_question_request_succeeded"
    const val updatePollQuestionRequestFailed = "com.pb_update_poll_question_request_failed"

    const val deletePollQuestionRequestSucceeded = "com.pb_delete_poll_question_request_succeeded"
    const val deletePollQuestionRequestFailed = "com.pb_delete_poll_question_request_failed"

    /**
     * Unlike the other poll values, this one omits "request":
     * "com.pb_delete_all_poll_questions_succeeded".
     */
    const val deleteAllPollQuestionsRequestSucceeded = "com.pb_delete_all_poll_questions_succeeded"
    const val deleteAllPollQuestionsRequestFailed = "com.pb_delete_all_poll_questions_failed"

    const val createPollQuestionRequestSucceeded = "com.pb_create_poll_question_request_succeeded"
    const val createPollQuestionRequestFailed = "com.pb_create_poll_question_request_failed"

    /**
     * The event fund get pair sits apart from its update and create pairs, with the gift registry
     * pairs listed in between. Order in this object has no effect on the values.
     */
    const val getEventFundRequestSucceeded = "com.pb_get_event_fund_request_succeeded"
    const val getEventFundRequestFailed = "com.pb_get_event_fund_request_failed"

    /**
     * The gift registry values all omit "request", e.g. "com.pb_get_gift_registries_succeeded" and
     * "com.pb_destroy_all_gift_registries_failed".
     */
    const val getGiftRegistriesRequestSucceeded = "com.pb_get_gift_registries_succeeded"
    const val getGiftRegistriesRequestFailed = "com.pb_get_gift_registries_failed"

    const val createGiftRegistryRequestSucceeded = "com.pb_create_gift_registry_succeeded"
    const val createGiftRegistryRequestFailed = "com.pb_create_gift_registry_failed"

    const val destroyGiftRegistryRequestSucceeded = "com.pb_destroy_gift_registry_succeeded"
    const val destroyGiftRegistryRequestFailed = "com.pb_destroy_gift_registry_failed"

    const val destroyAllGiftRegistriesSucceeded = "com.pb_destroy_all_gift_registries_succeeded"
    const val destroyAllGiftRegistriesFailed = "com.pb_destroy_all_gift_registries_failed"

    const val updateEventFundRequestSucceeded = "com.pb_update_event_fund_request_succeeded"
    const val updateEventFundRequestFailed = "com.pb_update_event_fund_request_failed"

    const val createEventFundRequestSucceeded = "com.pb_create_event_fund_request_succeeded"
    const val createEventFundRequestFailed = "com.pb_create_event_fund_request_failed"

    /**
     * The event settings read and update values also omit "request":
     * "com.pb_event_settings_succeeded" and "com.pb_event_settings_update_succeeded".
     */
    const val eventSettingsRequestSucceeded = "com.pb_event_settings_succeeded"
    const val eventSettingsRequestFailed = "com.pb_event_settings_failed"

    const val eventSettingsUpdateRequestSucceeded = "com.pb_event_settings_update_succeeded"
    const val eventSettingsUpdateRequestFailed = "com.pb_event_settings_update_failed"

    /**
     * The fetch pair uses "com.pb." and the plural "invitation_families". The update, destroy and
     * create pairs below use "com.pb_" and "invite_family", so a shared substring can't be used to
     * match all four.
     */
    const val invitationFamiliesRequestSucceeded = "com.pb.invitation_families_request_succeeded"
    const val invitationFamiliesRequestFailed = "com.pb.invitation_families_request_failed"

    const val updateInvitationFamilyRequestSucceeded = "com.pb_update_invite_family_succeeded"
    const val updateInvitationFamilyRequestFailed = "com.pb_update_invite_family_failed"

    const val destroyInvitationFamilyRequestSucceeded = "com.pb_destroy_invite_family_succeeded"
    const val destroyInvitationFamilyRequestFailed = "com.pb_destroy_invite_family_failed"

    const val createInvitationFamilyRequestSucceeded = "com.pb_create_invite_family_succeeded"
    const val createInvitationFamilyRequestFailed = "com.pb_create_invite_family_failed"

    /**
     * The co-host values spell it "cohosts" and "cohost" in lower case, e.g.
     * "com.pb_get_cohosts_request_succeeded".
     */
    const val getCoHostsRequestSucceeded = "com.pb_get_cohosts_request_succeeded"
    const val getCoHostsRequestFailed = "com.pb_get_cohosts_request_failed"

    const val createCoHostRequestSucceeded = "com.pb_create_cohost_request_succeeded"
    const val createCoHostRequestFailed = "com.pb_create_cohost_request_failed"

    const val deleteCoHostRequestSucceeded = "com.pb_delete_cohost_request_succeeded"
    const val deleteCoHostRequestFailed = "com.pb_delete_cohost_request_failed"

    const val deleteAllCoHostsRequestSucceeded = "com.pb_delete_all_cohosts_request_succeeded"
    const val deleteAllCoHostsRequestFailed = "com.pb_delete_all_cohosts_request_failed"

    const val updateCardRecipientRequestSucceeded = "com.pb_update_card_recipient_request_succeeded"
    const val updateCardRecipientRequestFailed = "com.pb_update_card_recipient_request_failed"

    const val sendMessageRequestSucceeded = "com.pb_send_message_request_succeeded"
    const val sendMessageRequestFailed = "com.pb_send_message_request_failed"

    /**
     * createCardSuccess is "com.pb_create_new_card_success", a different string from
     * newCardSuccess's "com.pb_new_card_success", so the two card-creating pairs are separate
     * events.
     */
    const val createCardSuccess = "com.pb_create_new_card_success"
    const val createCardFailure = "com.pb_create_new_card_failure"

    const val destroyCardRecipientSuccess = "com.pb_destroy_card_recipient_success"
    const val destroyCardRecipientFailure = "com.pb_destroy_card_recipient_failure"

    /**
     * In this pair Failed is declared before Succeeded, and both use the "com.pb." prefix.
     */
    const val membershipRequestFailed = "com.pb.membership_request_failed"
    const val membershipRequestSucceeded = "com.pb.membership_request_succeeded"

    const val getCardSuccess = "com.pb_get_card_success"
    const val getCardFailure = "com.pb_get_card_failure"

    const val updateCardSuccess = "com.pb_update_card_success"
    const val updateCardFailure = "com.pb_update_card_failure"

    /**
     * The e-card destroy and resend pairs use the "ecard" stem, distinct from the "card" stem of
     * the other card pairs.
     */
    const val destroyEcardSuccess = "com.pb_destroy_ecard_success"
    const val destroyEcardFailure = "com.pb_destroy_ecard_failure"

    const val resendEcardSuccess = "com.pb_resend_ecard_success"
    const val resendEcardFailure = "com.pb_resend_ecard_failure"

    const val copyCardSuccess = "com.pb_copy_card_success"
    const val copyCardFailure = "com.pb_copy_card_failure"

    /**
     * The names say Successful while the values end in "_success": postCardPrecheckSuccessful is
     * "com.pb_card_precheck_success". The scheduled variants add "scheduled_" to the same stems.
     */
    const val postCardPrecheckSuccessful = "com.pb_card_precheck_success"
    const val postCardPrecheckFailure = "com.pb_card_precheck_failure"

    const val postCardDeliverySuccessful = "com.pb_card_delivery_success"
    const val postCardDeliveryFailure = "com.pb_card_delivery_failure"

    const val postCardSchedulePrecheckSuccessful = "com.pb_scheduled_card_precheck_success"
    const val postCardSchedulePrecheckFailure = "com.pb_scheduled_card_precheck_failure"

    const val postCardScheduleSuccessful = "com.pb_scheduled_card_success"
    const val postCardScheduleFailure = "com.pb_scheduled_card_failure"

    /**
     * The announcement pairs cover get, create and delete for an event, each with the full
     * "_for_event" wording in its value.
     */
    const val getAnnouncementsForEventSucceeded = "com.pb_get_announcements_for_event_succeeded"
    const val getAnnouncementsForEventFailed = "com.pb_get_announcements_for_event_failed"

    const val createAnnouncementForEventSucceeded = "com.pb_create_announcement_for_event_succeeded"
    const val createAnnouncementForEventFailed = "com.pb_create_announcement_for_event_failed"

    const val deleteAnnouncementForEventSucceeded = "com.pb_delete_announcement_for_event_failed_succeeded"
    const val deleteAnnouncementForEventFailed = "com.pb_delete_announcement_for_event_failed"

    /**
     * The precheck and creation pairs are grouped without a blank line, and all four values use
     * "subscription_precheck" or "subscription_creation" with "_succeeded" or "_failed".
     */
    const val subscriptionPreCheckSucceeded = "com.pb_subscription_precheck_succeeded"
    const val subscriptionPreCheckFailed = "com.pb_subscription_precheck_failed"
    const val subscriptionCreationSucceeded = "com.pb_subscription_creation_succeeded"
    const val subscriptionCreationFailed = "com.pb_subscription_creation_failed"

    const val googleSubscriptionSucceeded = "com.pb_google_subscription_succeeded"
    const val googleSubscriptionFailed = "com.pb.google.subscription_failed"

    /**
     * The token validation pair uses the "com.pb_" prefix and the bare "token_validation" stem.
     */
    const val tokenValidationSucceeded = "com.pb_token_validation_succeeded"
    const val tokenValidationFailed = "com.pb_token_validation_failed"

    /**
     * The user update, password update and get pairs use "com.pb.", while the delete account pair
     * below uses "com.pb_".
     */
    const val updateUserRequestSucceeded = "com.pb.update_user_request_succeeded"
    const val updateUserRequestFailed = "com.pb.update_user_request_failed"

    const val updateUserPasswordRequestSucceeded = "com.pb.update_user_password_request_succeeded"
    const val updateUserPasswordRequestFailed = "com.pb.update_user_password_request_failed"

    const val getUserRequestSucceeded = "com.pb.get_user_request_succeeded"
    const val getUserRequestFailed = "com.pb.get_user_request_failed"

    const val deleteAccountRequestSucceeded = "com.pb_delete_account_request_succeeded"
    const val deleteAccountRequestFailed = "com.pb_delete_account_request_failed"

    /**
     * Registering and unregistering a device token each have their own pair, so a result for one
     * can't be mistaken for the other.
     */
    const val registerDeviceTokenSucceeded = "com.pb_register_device_token_succeeded"
    const val registerDeviceTokenFailed = "com.pb_register_device_token_failed"

    const val unregisterDeviceTokenSucceeded = "com.pb_unregister_device_token_succeeded"
    const val unregisterDeviceTokenFailed = "com.pb_unregister_device_token_failed"

    /**
     * The messaging thread values use a "messaging_" stem that the constant names don't show:
     * getMessageThreadForEventSucceeded is "com.pb_messaging_event_thread_succeeded".
     */
    const val getMessageThreadForEventSucceeded = "com.pb_messaging_event_thread_succeeded"
    const val getMessageThreadForEventFailed = "com.pb_messaging_event_thread_failed"

    const val addMessageToThreadSucceeded = "com.pb_messaging_add_to_thread_succeeded"
    const val addMessageToThreadFailed = "com.pb_messaging_add_to_thread_failed"

    const val createMessageThreadSucceeded = "com.pb_messaging_create_thread_succeeded"
    const val createMessageThreadFailed = "com.pb_messaging_create_thread_failed"

    const val getMessageThreadSucceeded = "com.pb_messaging_get_thread_succeeded"
    const val getMessageThreadFailed = "com.pb_messaging_get_thread_failed"

    /**
     * Creating and removing a potluck produce values under an "event_settings_" stem, e.g.
     * "com.pb_event_settings_create_potluck_succeeded", unlike the potluck category and item pairs
     * below.
     */
    const val createPotluckRequestSucceeded = "com.pb_event_settings_create_potluck_succeeded"
    const val createPotluckRequestFailed = "com.pb_event_settings_create_potluck_failed"

    const val removePotluckSucceeded = "com.pb_event_settings_remove_potluck_succeeded"
    const val removePotluckFailed = "com.pb_event_settings_remove_potluck_failed"

    /**
     * The potluck category, show and update pairs end in "_success" and "_failure".
     * showPotLuckItemsSuccess is "com.pb_show_potluck_success", without "items".
     */
    const val createPotluckCategorySuccess = "com.pb_create_potluck_category_success"
    const val createPotluckCategoryFailure = "com.pb_create_potluck_category_failure"
    const val deletePotluckCategorySuccess = "com.pb_delete_potluck_category_success"
    const val deletePotluckCategoryFailure = "com.pb_delete_potluck_category_failure"
    const val showPotLuckItemsSuccess = "com.pb_show_potluck_success"
    const val showPotLuckItemsFailure = "com.pb_show_potluck_failure"
    const val updatePotluckSuccess = "com.pb_update_potluck_success"
    const val updatePotluckFailure = "com.pb_update_potluck_failure"

    /**
     * The potluck item create, delete and update pairs carry "potluck_item" in their values,
     * separate from the category pairs above.
     */
    const val createPotluckItemSuccess = "com.pb_create_potluck_item_success"
    const val createPotluckItemFailure = "com.pb_create_potluck_item_failure"
    const val deletePotluckItemSuccess = "com.pb_delete_potluck_item_success"
    const val deletePotluckItemFailure = "com.pb_delete_potluck_item_failure"
    const val updatePotluckItemSuccess = "com.pb_update_potluck_item_success"
    const val updatePotluckItemFailure = "com.pb_update_potluck_item_failure"

    /**
     * The recurring event create and remove pairs are separate from the plain event pairs.
     */
    const val createRecurringEventRequestSucceeded = "com.pb_create_recurring_event_request_succeeded"
    const val createRecurringEventRequestFailed = "com.pb_create_recurring_event_request_failed"

    const val removeRecurringEventRequestSucceeded = "com.pb_remove_recurring_event_request_succeeded"
    const val removeRecurringEventRequestFailed = "com.pb_remove_recurring_event_request_failed"

    /**
     * The rating submission pair uses the "com.pb_" prefix and ends in "_succeeded" or "_failed".
     */
    const val ratingSubmissionSucceeded = "com.pb_rating_submission_succeeded"
    const val ratingSubmissionFailed = "com.pb_rating_submission_failed"

    /**
     * The values omit "search": autocompleteSearchSucceeded is "com.pb_autocomplete_succeeded".
     */
    const val autocompleteSearchSucceeded = "com.pb_autocomplete_succeeded"
    const val autocompleteSearchFailed = "com.pb_autocomplete_failed"

    /**
     * These pairs use the plural "card_recipients", while the update and destroy pairs above use
     * the singular "card_recipient".
     */
    const val createCardRecipientsSuccess = "com.pb_create_card_recipients_success"
    const val createCardRecipientsFailure = "com.pb_create_card_recipients_failure"

    const val getCardRecipientsSuccess = "com.pb_get_card_recipients_success"
    const val getCardRecipientsFailure = "com.pb_get_card_recipients_failure"

    /**
     * The render status pair uses "check_design_render_status" and is distinct from the card
     * design status pair, whose value is "get_card_design_status".
     */
    const val checkDesignRenderStatusSucceeded = "com.pb_check_design_render_status_succeeded"
    const val checkDesignRenderStatusFailed = "com.pb_check_design_render_status_failed"
}
