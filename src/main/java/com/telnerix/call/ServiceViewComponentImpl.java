/*
 * Single empty class that implements the service, view and view-with-fragment component interfaces
 * at once; it declares no members, so it satisfies only interfaces that require none.
 */
package com.telnerix.call;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceViewComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
