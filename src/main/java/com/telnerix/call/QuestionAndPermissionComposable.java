package com.telnerix.call;

import androidx.navigation.NavHostController;

import com.telnerix.call.ui.MainActivity;
import com.telnerix.call.ui.MainViewModel;
import com.telnerix.call.ui.setting.QuestionAndPermissionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Supplies the question-and-permission screen to the navigation graph. The four Object arguments
 * are cast to fixed types, so a wrong type throws ClassCastException.
 */
public final class QuestionAndPermissionComposable implements Function4 {
    public final MainActivity activity;
    public final MainViewModel viewModel;
    public final NavHostController navController;

    public QuestionAndPermissionComposable(MainActivity mainActivity, MainViewModel viewModel, NavHostController navHostController) {
        this.activity = mainActivity;
        this.viewModel = viewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) obj;
        androidx.navigation.i backStackEntry = (androidx.navigation.i) obj2;
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj3;
        androidx.compose.foundation.text.modifiers.e_2.s((Number) obj4, composable, "$this$composable", backStackEntry,
                "backStackEntry");
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.Q(1648235263);
        NavHostController navController = this.navController;
        // The action is rebuilt only when `changed` is true or `remembered` equals the `i.a`
        // marker. Otherwise the earlier NavigateBackAction is reused across calls.
        boolean changed = composerImpl.h(navController);
        Object remembered = composerImpl.G();
        if (changed || remembered == androidx.compose.runtime.i.a) {
            // Id 7 takes the shared branch in NavigateBackAction, not the "filter" route used by
            // id 13.
            remembered = new NavigateBackAction(navController, 7);
            composerImpl.a0(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composerImpl.p(false);
        // The last argument is $stable shifted left three bits, so a value of 1 passes 8.
        QuestionAndPermissionScreenKt.QuestionAndPermissionScreen(activity, viewModel, function0, composerImpl, (MainViewModel.$stable << 3));
        return Unit.INSTANCE;
    }
}
