package com.quavilia.presenter;

/**
 * Lifecycle of a presenter, called by its view: create once the view is set up, resume and pause
 * with the view, destroy before the view goes.
 */
public interface Presenter {

    void create();

    void resume();

    void pause();

    void destroy();
}
