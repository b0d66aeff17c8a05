/*
 * Empty entry point installed in SingletonComponent and tied to App. SingletonComponentBase
 * extends it, so any method added here must be implemented by SingletonComponentImpl.
 */
package com.telnerix.call;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface SingletonEntryPoint {
}
