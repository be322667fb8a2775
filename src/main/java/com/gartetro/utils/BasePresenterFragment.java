package com.gartetro.utils;

/**
 * BaseFragment that runs its presenter's lifecycle: the presenter starts and stops with the
 * fragment and is destroyed with it. Subclasses build the presenter and attach themselves with
 * initWithView; getPresenter may return null while there is none.
 */
public abstract class BasePresenterFragment extends BaseFragment {

    protected abstract BasePresenter getPresenter();

    @Override
    public void onStart() {
        super.onStart();
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
