package com.gartetro.utils;

/**
 * BaseActivity that runs its presenter's lifecycle: the presenter starts and stops with the
 * activity and is destroyed with it. Subclasses build the presenter and attach themselves with
 * initWithView; getPresenter may return null while there is none.
 */
public abstract class BasePresenterActivity extends BaseActivity {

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
    protected void onDestroy() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
