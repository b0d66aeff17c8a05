/*
 * Abstract view-model-scope type that joins the view model component with the entry point through
 * which HiltViewModelFactory obtains view model factories.
 */
package com.telnerix.call;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
