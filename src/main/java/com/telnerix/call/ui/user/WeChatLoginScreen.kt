/*
 * Builds the login screens in Compose. There is a landing screen with a WeChat login button and a
 * bottom sheet that offers SMS and password routes, plus the SMS and password screens those routes
 * lead to. Each screen reads loginState from UserViewModel and derives two flags: isLoading (a
 * login of this screen's own method is running) and isBusy (any login is running). It then renders
 * stateless forms whose callbacks go back to the view model. LoginStateEffect turns Success into
 * navigation to HLLMAIN with the back stack cleared, and turns Error into a toast followed by
 * consumeLoginResult. Every screen also hosts the invite-code dialog and the shared privacy and
 * service footer.
 */
package com.telnerix.call.ui.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.telnerix.call.R
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.toast
import kotlinx.coroutines.launch

/**
 * Draws one entry of the options sheet: an icon, the title over the description, and a trailing
 * chevron. The whole row is the click target.
 */
@Composable
private fun LoginOptionRow(option: LoginOption, onClick: () -> Unit) {
    // clip comes before clickable so the ripple follows the 16dp rounded corners. padding comes
    // after clickable so the padded area also responds to taps.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the icon's content description, which is why the chevron below can
        // be marked decorative with a null description.
        Icon(option.icon, option.title, tint = MaterialTheme.colorScheme.primary)
        // weight(1f) takes all the width left after the two icons, which keeps the chevron at the
        // end edge even when the text is long.
        Column(Modifier.weight(1f)) {
            Text(option.title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
            Text(
                option.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Icon(
            Icons.Filled.ChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Offers the two alternative login methods in a modal bottom sheet and reports the chosen entry's
 * route through onSelect. It neither navigates nor closes itself; both are left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginOptionsSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    // The list is rebuilt on each composition, and each entry's route string is handed to onSelect
    // unchanged.
    val options = listOf(
        LoginOption(
            icon = Icons.Filled.Sms,
            title = "短信验证码登录",
            description = "使用手机号 + 验证码快速登录",
            route = "sms_login"
        ),
        LoginOption(
            icon = Icons.Filled.Lock,
            title = "密码登录",
            description = "使用账号 + 密码登录",
            route = "password_login"
        ),
    )

    // onDismissRequest fires when the user swipes the sheet away or taps outside it. The caller
    // then removes the sheet from composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // Entries appear in list order: SMS first, then password.
        options.forEach { option ->
            LoginOptionRow(option = option, onClick = { onSelect(option.route) })
        }
    }
}

/**
 * Landing screen. It requires a MainActivity host, because LocalContext is cast to that type and
 * the cast throws otherwise. The WeChat button and the link to other methods are both disabled
 * while any login runs. The spinner shows only for a WeChat login, and the options sheet stays
 * composed only while showOptions is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeChatLoginScreen(
    navController: NavController,
    viewModel: UserViewModel = viewModel(),
) {
    val activity = LocalContext.current as MainActivity
    val loginState by viewModel.loginState.collectAsState()
    // The MutableState holder is kept alongside the delegated var so the holder itself can be
    // passed to closeOptionsSheetAndNavigate, which runs in a coroutine outside composition.
    val showOptionsState = remember { mutableStateOf(false) }
    var showOptions by showOptionsState
    // Example: Loading with method SMS gives isLoading false and isBusy true, so the WeChat button
    // greys out without a spinner. Any state other than Loading makes loading null, so both flags
    // are false.
    val loading = loginState as? LoginState.Loading
    val isLoading = loading?.method == LoginMethod.WECHAT
    val isBusy = loading?.method != null
    // skipPartiallyExpanded opens the sheet straight to full height, so it never rests half-open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition, so a pending hide-and-navigate is cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // Handles Success and Error as side effects; the layout below only reflects Loading, through
    // isLoading and isBusy.
    LoginStateEffect(loginState = loginState, controller = navController, model = viewModel)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The close button finishes the whole activity rather than popping the navigation stack.
        TextButton(
            onClick = { activity.finish() },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 34.dp)
        ) { Text("×") }
        // SpaceBetween keeps the logo, title and buttons together at the top and pins the footer
        // to the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxSize()
                .padding(top = 96.dp, bottom = 50.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Card(
                    modifier = Modifier.size(120.dp),
                    shape = RoundedCornerShape(32.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    Icon(
                        Icons.Filled.Call,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(28.dp)
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "欢迎登录",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "使用微信快速登录，体验全部功能",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // login receives the hosting activity. While isBusy is true the button is
                // disabled, so a second login cannot be started from here.
                Button(
                    onClick = { viewModel.login(activity) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = !isBusy,
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF07C160),
                        contentColor = Color.White
                    )
                ) {
                    LoginButtonContent(isLoading = isLoading, text = "微信登录")
                }
                // This only sets showOptions; the sheet itself is composed at the end of this
                // function.
                TextButton(onClick = { showOptions = true }, enabled = !isBusy) { Text("其他登录方式") }
            }

            // With the default modifier the footer keeps its intrinsic width and is centred by the
            // column's horizontal alignment.
            PrivacyAndServiceInfo()
        }
    }

    // Hosted on every login screen, so an invite-code prompt raised by the view model appears
    // whichever screen is showing.
    LoginInviteCodeDialog(navController, viewModel)

    // The sheet exists only while showOptions is true, so both dismissing and selecting must clear
    // the flag to remove it.
    if (showOptions) {
        LoginOptionsSheet(
            sheetState = sheetState,
            onDismiss = { showOptions = false },
            onSelect = { route ->
                scope.launch {
                    // hide() suspends until the sheet has animated away. Removing it from
                    // composition first, by clearing showOptions, would cut the animation short.
                    // The route goes straight to navigate(), so it must match a destination
                    // registered in the graph, or navigate throws.
                    closeOptionsSheetAndNavigate(sheetState, navController, route, showOptionsState)
                }
            }
        )
    }
}

/**
 * SMS login screen. Form state comes from smsLoginUiState, and phone validity is delegated to
 * viewModel.isValidPhone. Code changes, sending and login go through handler objects built from
 * the view model. isSending receives the screen-wide isBusy, so sending a code is blocked while a
 * login of any method is running.
 */
@Composable
fun SmsLoginScreen(
    navController: NavController,
    viewModel: UserViewModel = viewModel()
) {
    val loginState by viewModel.loginState.collectAsState()
    val smsState by viewModel.smsLoginUiState.collectAsState()
    // The explicit cast is needed because loginState is a delegated property, which Kotlin cannot
    // smart-cast. The && short-circuits, so the cast runs only when the state is Loading.
    val isLoading = loginState is LoginState.Loading &&
            (loginState as LoginState.Loading).method == LoginMethod.SMS
    // True only while loginState is Loading with a non-null method, whichever method that is.
    val isBusy = (loginState as? LoginState.Loading)?.method != null
    LoginStateEffect(loginState = loginState, controller = navController, model = viewModel)
    // The back arrow calls navigateUp, which pops to the previous destination in the graph.
    Scaffold(
        topBar = {
            LoginTopBar(title = "短信登录") { navController.navigateUp() }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // isPhoneValid is recomputed from the current phone text on every recomposition, so
            // the form always sees validity for what is typed now.
            SmsLoginForm(
                state = smsState,
                isPhoneValid = viewModel.isValidPhone(smsState.phone),
                isLoading = isLoading,
                isSending = isBusy,
                onPhoneChange = viewModel::onSmsPhoneChange,
                onCodeChange = SmsCodeChangeHandler(viewModel),
                onSendCode = SendSmsCodeHandler(viewModel),
                onLogin = LoginWithSmsHandler(viewModel)
            )
            // The weighted spacer takes the leftover height, which pushes the footer to the bottom
            // of the column.
            Spacer(Modifier.weight(1f))
            PrivacyAndServiceInfo(Modifier.fillMaxWidth())
        }
    }
    // The same invite-code dialog as on the landing screen, bound to this screen's view model.
    LoginInviteCodeDialog(navController, viewModel)
}

/**
 * Stateless SMS form. Its only state is the focus flag; both button states are derived from the
 * parameters.
 */
@Composable
private fun SmsLoginForm(
    state: SmsLoginUiState,
    isPhoneValid: Boolean,
    isLoading: Boolean,
    isSending: Boolean,
    onPhoneChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onLogin: () -> Unit
) {
    // Updated from the phone field's focus interactions
    var phoneUnFocus by remember { mutableStateOf(false) }
    // Example: a valid phone, secondsUntilResend at 0, no send in flight and no login running give
    // true. Any countdown above 0 disables the button until the countdown reaches 0.
    val canSend = isPhoneValid && state.secondsUntilResend == 0 && !state.isSendingCode && !isSending
    // Only the code's length is checked here: "123" keeps login disabled, and "1234" enables it
    // once the phone is valid.
    val canLogin = isPhoneValid && state.code.length >= 4

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // isError marks the field whenever non-blank text fails validation, regardless of focus.
        // An empty field is never flagged.
        OutlinedTextField(
            value = state.phone,
            onValueChange = onPhoneChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("手机号") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            isError = state.phone.isNotBlank() && !isPhoneValid,
            interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
                LaunchedEffect(interactionSource) {
                    // The source is remembered and the effect is keyed on it, so collection starts
                    // once and keeps running across recompositions. Each Focus or Unfocus event
                    // rewrites phoneUnFocus.
                    interactionSource.interactions.collect { interaction ->
                        when (interaction) {
                            is FocusInteraction.Focus -> phoneUnFocus = false
                            is FocusInteraction.Unfocus -> phoneUnFocus = true
                        }
                    }
                }
            },
            supportingText = {
                if (!phoneUnFocus && state.phone.isNotBlank() && !isPhoneValid) {
                    // The hint shows only while phoneUnFocus is false, which includes the time
                    // before the field is first focused. Leaving the field hides the hint but
                    // keeps the error outline from isError.
                    Text("请输入正确手机号")
                }
            },
            singleLine = true
        )

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No visual transformation is applied, so the code stays readable. The numeric
            // keyboard type is only a hint to the input method, so onCodeChange still receives
            // whatever text arrives.
            OutlinedTextField(
                value = state.code,
                onValueChange = onCodeChange,
                modifier = Modifier.weight(1f),
                label = { Text("验证码") },
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                singleLine = true
            )
            // canSend already covers phone validity, the cooldown and sends in flight, so the
            // handler is reached only when all of them allow it.
            TextButton(onClick = onSendCode, enabled = canSend) {
                Text(
                    when {
                        // Branch order matters: a send in progress wins over the countdown. For
                        // example, secondsUntilResend 42 reads "42s", and at 0 the default label
                        // returns.
                        state.isSendingCode -> "发送中..."
                        state.secondsUntilResend > 0 -> "${state.secondsUntilResend}s"
                        else -> "获取验证码"
                    }
                )
            }
        }

        // Disabled while a login of any method is running, via isSending, even when the code is
        // long enough.
        Button(
            onClick = onLogin,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = canLogin && !isSending
        ) {
            LoginButtonContent(isLoading = isLoading, text = "短信验证码登录")
        }

        // The 60-second figure is fixed text; the real cooldown comes from secondsUntilResend in
        // the view model state.
        Text(
            text = "发送验证码前将校验手机号，每60秒可重新发送。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Same structure as the SMS screen, but for account and password. The fields and the visibility
 * toggle live in passwordLoginUiState, and every callback is a view model method reference.
 */
@Composable
fun PasswordLoginScreen(
    navController: NavController,
    viewModel: UserViewModel = viewModel()
) {
    val loginState by viewModel.loginState.collectAsState()
    val passwordState by viewModel.passwordLoginUiState.collectAsState()
    val isLoading = loginState is LoginState.Loading &&
            (loginState as LoginState.Loading).method == LoginMethod.PASSWORD
    val isBusy = (loginState as? LoginState.Loading)?.method != null
    LoginStateEffect(loginState = loginState, controller = navController, model = viewModel)
    Scaffold(
        topBar = {
            LoginTopBar(title = "密码登录") { navController.navigateUp() }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // loginWithPassword is passed as a no-argument function, so the credentials it uses
            // come from the view model's own state rather than from this call.
            PasswordLoginForm(
                state = passwordState,
                isLoading = isLoading,
                isBusy = isBusy,
                onAccountChange = viewModel::updatePasswordAccount,
                onPasswordChange = viewModel::updatePassword,
                onTogglePasswordVisibility = viewModel::togglePasswordVisibility,
                onLogin = viewModel::loginWithPassword
            )
            Spacer(Modifier.weight(1f))
            PrivacyAndServiceInfo(Modifier.fillMaxWidth())
        }
    }
    LoginInviteCodeDialog(navController, viewModel)
}

/**
 * Stateless password form. Password visibility is read from the state and is flipped only by the
 * trailing icon's callback.
 */
@Composable
private fun PasswordLoginForm(
    state: PasswordLoginUiState,
    isLoading: Boolean,
    isBusy: Boolean,
    onAccountChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onLogin: () -> Unit
) {
    // Example: account "a@b" with password "abc12" (5 characters) stays disabled, and a sixth
    // character enables it. An account made only of spaces counts as blank and also disables it.
    val canLogin = state.account.isNotBlank() && state.password.length >= 6

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Labelled as an email field, but no format check is done here; any non-blank text
        // satisfies canLogin.
        OutlinedTextField(
            value = state.account,
            onValueChange = onAccountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("邮箱") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            singleLine = true
        )
        OutlinedTextField(
            value = state.password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("密码") },
            trailingIcon = {
                IconButton(onClick = onTogglePasswordVisibility) {
                    // The icon shows the action, not the state: VisibilityOff while the password
                    // is visible, Visibility while it is masked.
                    Icon(
                        if (state.passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            },
            visualTransformation = if (state.passwordVisible) {
                VisualTransformation.None
            } else {
                // The transformation only changes what is drawn, so state.password always holds
                // the real text.
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            singleLine = true
        )
        // Requires canLogin, and is disabled while a login of any method is running.
        Button(
            onClick = onLogin,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = canLogin && !isBusy
        ) {
            LoginButtonContent(isLoading = isLoading, text = "密码登录")
        }
        Text(
            text = "建议定期修改密码，保护账号安全。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Runs one-shot side effects for the terminal login states. The effect is keyed on loginState, so
 * it restarts only when the state changes to an unequal value. Loading and every other state do
 * nothing.
 */
@Composable
private fun LoginStateEffect(
    loginState: LoginState,
    controller: NavController,
    model: UserViewModel
) {
    LaunchedEffect(loginState) {
        when (loginState) {
            is LoginState.Success -> {
                // popUpTo the graph id with inclusive set removes every login destination from the
                // back stack, so Back from HLLMAIN cannot return to these screens.
                controller.navigate("HLLMAIN") {
                    popUpTo(controller.graph.id) { inclusive = true }
                }
            }

            is LoginState.Error -> {
                // The server's (or the form's) message; consuming it lets the same error show again.
                toast(loginState.message)
                // Runs after the toast, so the message is read before the result is cleared.
                model.consumeLoginResult()
            }
            else -> Unit
        }
    }
}

/**
 * Shows the invite-code dialog while the view model flag is set. Dismissing it is treated as a
 * finished login: it clears the flag, shows a success toast and navigates to HLLMAIN, clearing the
 * back stack the same way LoginStateEffect does on Success. Submitting only hands the code to the
 * view model.
 */
@Composable
private fun LoginInviteCodeDialog(navController: NavController, viewModel: UserViewModel) {
    val showInviteCodeDialog by viewModel.showInviteCodeDialog.collectAsState()
    if (showInviteCodeDialog) {
        InviteCodeDialog(
            onDismiss = {
                viewModel.dismissInviteCodeDialog()
                toast("登录成功")
                navController.navigate("HLLMAIN") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
            onSubmit = { code -> viewModel.submitInviteCode(code) }
        )
    }
}

/**
 * Top bar for the SMS and password screens. Its container is transparent so the screen background
 * shows behind it, and the back arrow is auto-mirrored for right-to-left layouts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginTopBar(
    title: String,
    onBack: () -> Unit
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The RowScope receiver limits calls to row content such as a Button's content lambda, where the
 * children lay out horizontally. While loading, the spinner takes LocalContentColor so it matches
 * the button's text colour, and the label is replaced by fixed wait text.
 */
@Composable
private fun RowScope.LoginButtonContent(
    isLoading: Boolean,
    text: String
) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = LocalContentColor.current,
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "请稍候...")
    } else {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Footer with two document links and a copyable service number, all built as one annotated string
 * whose tagged ranges decide what a tap does.
 */
@Composable
private fun PrivacyAndServiceInfo(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    val privacyUrl = stringResource(R.string.private_policy_url)
    val agreementUrl = stringResource(R.string.user_agreement_url)

    // R.string.wx is used both as the visible service text and as that range's annotation item.
    val wx = stringResource(R.string.wx)

    val text = buildAnnotatedString {
        append("登录即表示同意")
        // Each pushStringAnnotation and pop pair brackets exactly one styled span. The annotation
        // therefore covers only those characters, and the plain text between spans carries none.
        pushStringAnnotation(tag = "agreement", annotation = agreementUrl)
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《用户协议》") }
        pop()
        append("和")
        pushStringAnnotation(tag = "privacy", annotation = privacyUrl)
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《隐私政策》") }
        pop()
        append("\n客服电话 ")

        pushStringAnnotation(tag = "service", annotation = wx)
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            )
        ) { append(wx) }
        pop()
    }

    // ClickableText reports the tapped character offset, and getStringAnnotations(offset, offset)
    // returns the annotations covering that character. The ranges never overlap, so firstOrNull
    // picks the single match; taps on plain text find nothing and do nothing. Each tag string must
    // match its when branch exactly.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 18.sp
        ),
        onClick = { offset ->
            text.getStringAnnotations(offset, offset).firstOrNull()?.let { ann ->
                when (ann.tag) {
                    "privacy" -> context.openBrowser(ann.item, "隐私政策")
                    "agreement" -> context.openBrowser(ann.item, "用户协议")
                    "service" -> {
                        // Copies wx directly, which equals ann.item because the annotation was
                        // built from the same value.
                        clipboard.setText(AnnotatedString(wx))
                        toast("客服号码已复制")
                    }
                }
            }
        }
    )
}
