// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (the library is not served
// here). RxJava 2 is not on the class path either, so request answers with an RxJava 3 Observable,
// whose subscribe(Consumer) the caller's lambda fits as well. It asks through the rxpermissions3
// stand-in (Android's runtime permission API) and, once every permission is answered, emits
// once: true when all are granted.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions3.RxPermissions permissions;

    public RxPermissions(FragmentActivity activity) {
        this.permissions = new com.tbruyelle.rxpermissions3.RxPermissions(activity);
    }

    public Observable<Boolean> request(String... names) {
        return permissions.requestEach(names).toList().toObservable()
                // a request that Android cancelled leaves some names unanswered: no answer then
                .filter(answers -> answers.size() == names.length)
                .map(answers -> {
                    for (com.tbruyelle.rxpermissions3.Permission answer : answers) {
                        if (!answer.granted) return false;
                    }
                    return true;
                });
    }
}
