/*
 * Declares an empty response type with no fields or parsing.
 */
package com.gartetro.api.responses

class PBAPISendTestInvitationResponse
