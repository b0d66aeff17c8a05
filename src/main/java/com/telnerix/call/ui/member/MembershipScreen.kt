/*
 * Shows the membership plans held by MembershipViewModel as a scrolling column of selectable cards
 * below a benefits card, then a pay button and the consent line with its two policy links. The
 * view model owns all state here: the screen collects the plan list and the selected plan, sends
 * each card tap to selectPlan and the button tap to startPayment. Selection is matched by plan id,
 * so a reloaded list still highlights the chosen plan when the same id comes back. The two
 * top-level open functions pass a string resource URL and a page title to openBrowser.
 */
package com.telnerix.call.ui.member

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.R
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.model.MemberPlanBean
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.member.`ComposableSingletons$MembershipScreenKt` as Labels

/*
 * The Compose compiler names this file's singleton object like the hand-written Labels object, so
 * every fixed composable lambda here is one of Labels' lambdas and the others capture a value.
 */

/**
 * 会员订阅 (route "member_ship"): the server's plans, cheapest first; 微信支付 orders the chosen one
 * and hands it to WeChat Pay. Membership itself comes only from the server's user.
 */
@Composable
fun MembershipScreen(onNavigateBack: () -> Unit, viewModel: MembershipViewModel = viewModel()) {
    // The cast throws ClassCastException if any other context hosts this screen; the policy link
    // actions need the MainActivity itself.
    val activity = LocalContext.current as MainActivity
    // Each new plan list recomposes the column; an empty list draws no plan cards, only the
    // benefits card, the button and the consent line.
    val plans by viewModel.membershipPlans.collectAsState()
    val selectedPlan by viewModel.selectedPlan.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.titleText,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = Labels.backIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The benefits card takes a fixed Labels lambda as its content, so it shows no plan
            // data and stays the same whichever plan is chosen.
            Card(Modifier.fillMaxWidth(), content = Labels.benefitsCard)
            // Plans are drawn in the order the flow delivers them. A card counts as selected when
            // its id equals the selected plan's id, so two plans sharing an id would both show as
            // chosen, and a null selection marks none.
            plans.forEach { plan ->
                MembershipPlanItem(plan, plan.id == selectedPlan?.id) { viewModel.selectPlan(plan) }
            }
            // Disabled while selectedPlan is null, so from this screen startPayment can only be
            // reached once some plan has been chosen.
            Button(
                onClick = viewModel::startPayment,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = selectedPlan != null,
                content = Labels.paymentIcon
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("支付即表示同意", style = MaterialTheme.typography.bodySmall)
                // Each link's click action is built from the activity and a selector number; the
                // link text alone does not decide which page opens.
                PolicyLink("《用户协议》", MembershipActivityAction(activity, 1))
                PolicyLink("《隐私政策》", MembershipActivityAction(activity, 0))
            }
        }
    }
}

/** One plan: name and description, price and the crossed-out original price; tap to choose it. */
@Composable
fun MembershipPlanItem(plan: MemberPlanBean, selected: Boolean, onClick: () -> Unit) {
    // Only the selected card gets a 2.dp border in the theme's primary colour; the others have
    // none.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The radio button and the card share the same onClick, so tapping either one selects
            // the plan.
            RadioButton(selected = selected, onClick = onClick)
            Column(Modifier.weight(1f)) {
                // A missing name or description shows as empty text rather than the word null.
                Text(plan.name.orEmpty(), fontWeight = FontWeight.Bold)
                Text(plan.description.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
            Column(horizontalAlignment = Alignment.End) {
                // A missing price is formatted as ¥0.00, and 19.9 shows as ¥19.90. String.format
                // uses the default locale, so the decimal separator follows the device.
                Text("¥%.2f".format(plan.price ?: 0.0), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                // The original price falls back to 0.0 as well, so a plan without one shows a
                // struck-through ¥0.00.
                Text(
                    "¥%.2f".format(plan.original_price ?: 0.0),
                    style = MaterialTheme.typography.bodySmall,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}

/**
 * A small text button, so the two policy links sit inline with the consent text in one row.
 */
@Composable
private fun PolicyLink(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text, style = MaterialTheme.typography.bodySmall) }
}

/**
 * Opens the page at the private_policy_url string resource with 隐私政策 as the title;
 * openUserAgreement below does the same with user_agreement_url.
 */
fun openPrivacyPolicy(activity: MainActivity) =
    activity.openBrowser(activity.getString(R.string.private_policy_url), "隐私政策")

fun openUserAgreement(activity: MainActivity) =
    activity.openBrowser(activity.getString(R.string.user_agreement_url), "用户协议")
