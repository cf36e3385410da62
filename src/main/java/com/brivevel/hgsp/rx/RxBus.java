/*
 * A PublishSubject replays nothing, so a subscriber gets only the objects posted after it
 * subscribed. toSerialized lets post() be called from several threads at once.
 */
package com.brivevel.hgsp.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post() hands an object to every current subscriber of toObservable().
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
