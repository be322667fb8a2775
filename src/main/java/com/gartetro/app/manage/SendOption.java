/*
 * Pairs a group key sent to the API with the string resource used as its label.
 */
package com.gartetro.app.manage;

class SendOption {
  final String value;
  final int titleId;

  SendOption(String value, int titleId) {
    this.value = value;
    this.titleId = titleId;
  }
}
