package com.quavilia.di.scopes;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
