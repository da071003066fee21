package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.A_2
import androidx.compose.foundation.N0_2
import androidx.compose.foundation.h_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.material3.q2_2
import androidx.compose.material3.y5_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.U1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.l2_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.u0_2

import components.LabeledTextField
import components.PrimaryButton
import components.TextFieldWithPlaceholder

import java.util.Locale

import l1.j_2

import resources.Strings

import theme.backgroundColor
import theme.bodyTextColor
import theme.titleTextColor

fun PassportInfoStep(passportData: PassportData?, onContinue: (passportNumber: String, surname: String, givenNames: String) -> Unit,
                     modifier: m_2?, parentComposer: androidx.compose.runtime.m_2, changed: Int, default: Int) {
    // Each parameter owns two bits of dirty. passportData uses mask 6 (4 = changed, 2 = same),
    // onContinue uses 0x30 (32 = changed, 16 = same), and modifier uses 0x180 (256 = changed, 128
    // = same).
    var dirty = changed
    val composer = parentComposer.g(-1457651140)
    // A defaulted passportData is marked with both bits 6. Only the 2 bit survives the 0x93 mask
    // below, so it counts as unchanged.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.T(passportData)) 4 else 2) or changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.D(onContinue)) 32 else 16)
    }
    val modifierIsDefault = default and 4
    var currentModifier = modifier
    if (modifierIsDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.T(modifier)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the "same" bit of each parameter, and 146 is 2 + 16 + 128 with bit 0
    // clear. The body is skipped only when all three parameters report unchanged and composer.h()
    // also agrees.
    if ((dirty and 0x93) == 146 && composer.h()) {
        composer.J()
    } else {
        // The default modifier is filled in only here, after the skip check. On a skipped pass
        // currentModifier stays as passed, even null, and the restart below captures that value.
        if (modifierIsDefault != 0) {
            currentModifier = m_2.a_5
        }
        if (androidx.compose.runtime.w_2.R()) {
            androidx.compose.runtime.w_2.a0(-1457651140, dirty, -1,
                "dk.torberel.feature.wallet.issuance.PassportInfoStep (PassportInfoStep.kt:40)")
        }
        composer.U(-1204839493)
        var passportNumberValue = composer.B()
        val composerCompanion = androidx.compose.runtime.m_2.a
        // The field states are seeded from passportData only when first created. A later
        // passportData with other values does not overwrite what the user has typed. A null
        // passportData seeds all three fields with empty text.
        if (passportNumberValue == composerCompanion.a()) {
            passportNumberValue = U1_2.i(passportData?.passportNumber ?: "", null, 2, null)
            composer.t(passportNumberValue)
        }
        val passportNumberState = passportNumberValue as C0_2<String>
        composer.O()
        composer.U(-1204836744)
        var surnameValue = composer.B()
        if (surnameValue == composerCompanion.a()) {
            surnameValue = U1_2.i(passportData?.surname ?: "", null, 2, null)
            composer.t(surnameValue)
        }
        val surnameState = surnameValue as C0_2<String>
        composer.O()
        composer.U(-1204834121)
        var givenNamesValue = composer.B()
        if (givenNamesValue == composerCompanion.a()) {
            givenNamesValue = U1_2.i(passportData?.givenNames ?: "", null, 2, null)
            composer.t(givenNamesValue)
        }
        val givenNamesState = givenNamesValue as C0_2<String>
        composer.O()
        val focusManager = composer.n(u0_2.f())
        val backgroundModifier = h_2.d(x0_2.e(currentModifier, 0.0f, 1, null), backgroundColor(), null, 2, null)
        composer.U(-1204824956)
        var interactionSourceValue = composer.B()
        if (interactionSourceValue == composerCompanion.a()) {
            interactionSourceValue = androidx.compose.foundation.interaction.k_2.a()
            composer.t(interactionSourceValue)
        }
        val interactionSource = interactionSourceValue as l_2
        composer.O()
        composer.U(-1204821702)
        val focusManagerChanged = composer.D(focusManager)
        var clearFocusValue = composer.B()
        // The clear-focus lambda is rebuilt whenever focusManager changes, so a tap never targets
        // a replaced focus manager.
        if (focusManagerChanged || clearFocusValue == composerCompanion.a()) {
            // Tapping the background clears focus from the text fields.
            clearFocusValue = { androidx.compose.ui.focus.o_2.n(focusManager, false, 1, null) }
            composer.t(clearFocusValue)
        }
        val clearFocus = clearFocusValue as () -> Unit
        composer.O()
        // The outer column fills the size, paints the background and takes taps that fall outside
        // the fields.
        val clickableModifier = A_2.f(backgroundModifier, interactionSource, null, false, null, null, clearFocus, 28, null)
        val arrangement = androidx.compose.foundation.layout.c_2.a
        val verticalArrangement = arrangement.h()
        val alignment = androidx.compose.ui.e_2.a
        val measurePolicy = s_2.a(verticalArrangement, alignment.k(), composer, 0)
        val compositeKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val localMap = composer.r()
        val materializedModifier = androidx.compose.ui.k_2.e(composer, clickableModifier)
        val nodeCompanion = g_2.U
        val nodeFactory = nodeCompanion.a()
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.G()
        if (composer.e()) {
            composer.K(nodeFactory)
        } else {
            composer.s()
        }
        val updater = l2_2.a(composer)
        l2_2.b(updater, measurePolicy, nodeCompanion.c())
        l2_2.b(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is written only for a newly inserted node or when the stored hash differs,
        // which avoids a write on every pass.
        if (updater.e() || updater.B() != compositeKeyHash) {
            updater.t(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        l2_2.b(updater, materializedModifier, nodeCompanion.d())
        val columnScope = androidx.compose.foundation.layout.w_2.a
        val modifierCompanion = m_2.a_5
        // The middle column takes weight 1.0f of the outer column and scrolls vertically. The
        // fields scroll, but the button added after it stays pinned below.
        val scrollModifier = N0_2.g(x0_2.g(v_2.b(columnScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 1, null),
            N0_2.b(0, composer, 0, 1), false, null, false, 14, null)
        val scrollMeasurePolicy = s_2.a(arrangement.h(), alignment.k(), composer, 0)
        val scrollKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val scrollLocalMap = composer.r()
        val scrollMaterializedModifier = androidx.compose.ui.k_2.e(composer, scrollModifier)
        val scrollNodeFactory = nodeCompanion.a()
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.G()
        if (composer.e()) {
            composer.K(scrollNodeFactory)
        } else {
            composer.s()
        }
        val scrollUpdater = l2_2.a(composer)
        l2_2.b(scrollUpdater, scrollMeasurePolicy, nodeCompanion.c())
        l2_2.b(scrollUpdater, scrollLocalMap, nodeCompanion.e())
        val setScrollKeyHash = nodeCompanion.b()
        if (scrollUpdater.e() || scrollUpdater.B() != scrollKeyHash) {
            scrollUpdater.t(scrollKeyHash)
            scrollUpdater.m(scrollKeyHash, setScrollKeyHash)
        }
        l2_2.b(scrollUpdater, scrollMaterializedModifier, nodeCompanion.d())
        val fillWidthModifier = x0_2.g(modifierCompanion, 0.0f, 1, null)
        val horizontalPadding = 24f
        // The inner column adds 24 horizontal padding on each side. The spacer just below matches
        // that 24 in height above the title.
        val contentModifier = androidx.compose.foundation.layout.h0_2.p(fillWidthModifier, m1.h_2.n(horizontalPadding), 0.0f, 2, null)
        val contentMeasurePolicy = s_2.a(arrangement.h(), alignment.k(), composer, 0)
        val contentKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val contentLocalMap = composer.r()
        val contentMaterializedModifier = androidx.compose.ui.k_2.e(composer, contentModifier)
        val contentNodeFactory = nodeCompanion.a()
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.G()
        if (composer.e()) {
            composer.K(contentNodeFactory)
        } else {
            composer.s()
        }
        val contentUpdater = l2_2.a(composer)
        l2_2.b(contentUpdater, contentMeasurePolicy, nodeCompanion.c())
        l2_2.b(contentUpdater, contentLocalMap, nodeCompanion.e())
        val setContentKeyHash = nodeCompanion.b()
        if (contentUpdater.e() || contentUpdater.B() != contentKeyHash) {
            contentUpdater.t(contentKeyHash)
            contentUpdater.m(contentKeyHash, setContentKeyHash)
        }
        l2_2.b(contentUpdater, contentMaterializedModifier, nodeCompanion.d())
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(horizontalPadding)), composer, 6)
        val title = stringResource(Strings.passportInfoTitle, composer, 0)
        val materialTheme = q2_2.a
        val themeFlags = q2_2.b
        val titleStyle = materialTheme.e(composer, themeFlags).o()
        val titleColor = titleTextColor()
        val textAlign = j_2.b
        y5_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, j_2.h(textAlign.f()), 0L, 0, false, 0, 0, null, titleStyle,
            composer, 0, 0, 130042)
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(16f)), composer, 6)
        val description = stringResource(Strings.passportInfoDescription, composer, 0)
        val descriptionStyle = materialTheme.e(composer, themeFlags).a()
        y5_2.j(description, null, bodyTextColor(), null, 0L, null, null, null, 0L, null, j_2.h(textAlign.f()), 0L, 0, false, 0, 0, null,
            descriptionStyle, composer, 0, 0, 130042)
        val sectionSpacing = 32f
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(sectionSpacing)), composer, 6)
        val passportNumber = getPassportNumber(passportNumberState)
        val passportNumberLabel = stringResource(Strings.passportNumberLabel, composer, 0)
        val passportNumberHint = stringResource(Strings.passportNumberHint, composer, 0)
        val passportNumberModifier = x0_2.g(modifierCompanion, 0.0f, 1, null)
        composer.U(-1143125059)
        // These change lambdas are created once and never rebuilt, because they only touch state
        // objects that live as long as this step.
        var onPassportNumberChangeValue = composer.B()
        if (onPassportNumberChangeValue == composerCompanion.a()) {
            // The passport number is always kept in upper case.
            onPassportNumberChangeValue = { value: String -> setPassportNumber(passportNumberState, value.uppercase(Locale.ROOT)) }
            composer.t(onPassportNumberChangeValue)
        }
        val onPassportNumberChange = onPassportNumberChangeValue as (String) -> Unit
        composer.O()
        TextFieldWithPlaceholder(passportNumber, onPassportNumberChange, passportNumberLabel, passportNumberModifier, passportNumberHint,
            false, false, null, null, null, composer, 3120, 992)
        val fieldSpacing = 18f
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(fieldSpacing)), composer, 6)
        val surname = getSurname(surnameState)
        val surnameLabel = stringResource(Strings.surnameLabel, composer, 0)
        val surnameModifier = x0_2.g(modifierCompanion, 0.0f, 1, null)
        composer.U(-1143109394)
        var onSurnameChangeValue = composer.B()
        if (onSurnameChangeValue == composerCompanion.a()) {
            // Surname and given names are stored exactly as typed, with no case change or
            // trimming.
            onSurnameChangeValue = { value: String -> setSurname(surnameState, value) }
            composer.t(onSurnameChangeValue)
        }
        val onSurnameChange = onSurnameChangeValue as (String) -> Unit
        composer.O()
        LabeledTextField(surname, onSurnameChange, surnameLabel, surnameModifier, true, null, composer, 27696, 32)
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(fieldSpacing)), composer, 6)
        val givenNames = getGivenNames(givenNamesState)
        val givenNamesLabel = stringResource(Strings.givenNamesLabel, composer, 0)
        val givenNamesModifier = x0_2.g(modifierCompanion, 0.0f, 1, null)
        composer.U(-1143095635)
        var onGivenNamesChangeValue = composer.B()
        if (onGivenNamesChangeValue == composerCompanion.a()) {
            onGivenNamesChangeValue = { value: String -> setGivenNames(givenNamesState, value) }
            composer.t(onGivenNamesChangeValue)
        }
        val onGivenNamesChange = onGivenNamesChangeValue as (String) -> Unit
        composer.O()
        LabeledTextField(givenNames, onGivenNamesChange, givenNamesLabel, givenNamesModifier, false, null, composer, 27696, 32)
        A0_2.a(x0_2.h(modifierCompanion, m1.h_2.n(sectionSpacing)), composer, 6)
        // These two calls close the inner padded column and then the scrolling column. Moving the
        // button above them would make it scroll with the fields.
        composer.v()
        composer.v()
        val continueLabel = stringResource(Strings.continueButton, composer, 0)
        // All three fields must be non-empty to continue. Whitespace-only text still counts as
        // non-empty, and no other format check is made here.
        val canContinue = getPassportNumber(passportNumberState).length > 0 &&
            getSurname(surnameState).length > 0 &&
            getGivenNames(givenNamesState).length > 0
        val buttonModifier = androidx.compose.foundation.layout.h0_2.r(androidx.compose.foundation.layout.h0_2.p(modifierCompanion,
            m1.h_2.n(34f), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, m1.h_2.n(20f), 7, null)
        composer.U(-238177773)
        // 0x70 masked to 32 means onContinue was reported changed. The click lambda is then
        // rebuilt so it never calls an earlier onContinue.
        val onContinueChanged = (dirty and 0x70) == 32
        var onContinueClickValue = composer.B()
        if (onContinueChanged || onContinueClickValue == composerCompanion.a()) {
            // The values are read when the button is clicked, not when this lambda is built, so
            // the latest typed text is always sent.
            onContinueClickValue = {
                onContinue.invoke(getPassportNumber(passportNumberState), getSurname(surnameState), getGivenNames(givenNamesState))
            }
            composer.t(onContinueClickValue)
        }
        val onContinueClick = onContinueClickValue as () -> Unit
        composer.O()
        PrimaryButton(continueLabel, onContinueClick, buttonModifier, canContinue, false, false, composer, 384, 48)
        // This closes the outer column, after the button has been added to it.
        composer.v()
        if (androidx.compose.runtime.w_2.R()) {
            androidx.compose.runtime.w_2.Z()
        }
    }
    val endRestartGroup = composer.j()
    if (endRestartGroup != null) {
        // The modifier is copied into a local so the restart reuses the value this pass used. That
        // is the default modifier when one was filled in and the body ran.
        val restartModifier = currentModifier
        // Recomposition re-invokes this step with the same arguments.
        endRestartGroup.a { nextComposer, _ ->
            PassportInfoStep(passportData, onContinue, restartModifier, nextComposer, g1_2.a(changed or 1), default)
        }
    }
}

private fun getPassportNumber(state: C0_2<String>): String {
    return state.value
}

private fun setPassportNumber(state: C0_2<String>, value: String) {
    state.value = value
}

private fun getSurname(state: C0_2<String>): String {
    return state.value
}

private fun setSurname(state: C0_2<String>, value: String) {
    state.value = value
}

private fun getGivenNames(state: C0_2<String>): String {
    return state.value
}

private fun setGivenNames(state: C0_2<String>, value: String) {
    state.value = value
}
