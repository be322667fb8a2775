/*
 * Run by ActionScriptWebClient after the preamble: passes each action a web page posts to its window
 * (upgrade:user, upgrade:cancel, upgrade:complete, with path and token) on to the app as the
 * {"data": {...}} message ActionJSReceiver reads. Listens once per page.
 */
if (!window.gartetroActionsForwarded) {
    window.gartetroActionsForwarded = true;
    window.addEventListener('message', function (event) {
        if (event.data && event.data.name) {
            Gartetro.postToApp({data: event.data});
        }
    });
}
