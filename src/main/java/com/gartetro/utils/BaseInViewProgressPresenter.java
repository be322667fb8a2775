/*
 * Presenter that adds an in-view progress indicator to BasePresenter. An anonymous
 * ProgressIndicator maps its show and hide callbacks onto the view's in-view loading methods. The
 * two public methods pass the requested state, together with the presenter's current view, to
 * setShowing.
 */
package com.gartetro.utils;

@SuppressWarnings("unused")
public class BaseInViewProgressPresenter<T extends BaseInViewProgressPresenter.View> extends BasePresenter<T> {

    private BasePresenter<T>.ProgressIndicator inViewProgress = new BasePresenter<T>.ProgressIndicator() {
        @Override
        protected void show(T view) {
            view.showInViewLoadingIndicator();
        }

        @Override
        protected void hide(T view) {
            view.hideInViewLoadingIndicator();
        }
    };

    public void showInViewProgressIndicator() {
        inViewProgress.setShowing(true, view);
    }

    public void hideInViewProgressIndicator() {
        inViewProgress.setShowing(false, view);
    }

    /**
     * Views used with this presenter must provide these two methods, which the indicator calls.
     */
    public interface View extends BasePresenter.View {
        void showInViewLoadingIndicator();

        void hideInViewLoadingIndicator();
    }
}
