/*
 * Run by PreambleWebClient on each resource an app WebView loads, before the action script, so it
 * may run many times on one page: gives the page Gartetro.postToApp(message), which hands the
 * message, as JSON, to the interface a screen registers as gartetroAndroidInterface (none: dropped).
 */
var Gartetro = window.Gartetro || (window.Gartetro = {});
Gartetro.postToApp = Gartetro.postToApp || function (message) {
    if (window.gartetroAndroidInterface) {
        window.gartetroAndroidInterface.postMessage(JSON.stringify(message));
    }
};
