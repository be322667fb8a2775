/*
 * Declares a response type with no fields, constructor parameters or parsing logic.
 */
package com.gartetro.api.responses

class PBAPIPhotoUpsellResponse
