/*
 * Implements Lambda2 as one switch over the byte kind, so a single class carries many unrelated
 * screen bodies and callbacks. The three Object fields hold the captured values, and their meaning
 * changes with kind. The constructors differ mainly in which argument goes into which field, so
 * the field a branch casts must match the constructor that built it. Most branches take a composer
 * and an int of change bits, run only when composer.R allows, and otherwise call composer.U. Kinds
 * 13 and 15 instead take a mode string with a boolean, or a float, and change state directly.
 * Every branch returns UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.text.style.TextDecoration;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.time.LocalDate;

import app.core.*;
import ru.solvonia.gosha.GoshaApp;

/**
 * Composable lambdas of several screens in one class; {@code kind} selects the body that runs.
 */
public final class ConsentPageLambda implements Lambda2 {
    /**
     * Selects the switch branch in f. Values 0 through 16 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Captured value whose type depends on kind. Each branch casts it to what its constructor
     * stored, for example Context for kind 0 and NotesViewModel for kind 13.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Always builds kind 14. armed becomes first (the action behind the later button), check
     * becomes third (read as the hidden flag), and ownCheck becomes second (the dialog state
     * handed to LaterAction).
     */
    public ConsentPageLambda(Lambda0 armed, MutableStateRef check, MutableStateRef ownCheck) {
        this.kind = 14;
        this.first = armed;
        this.third = check;
        this.second = ownCheck;
    }

    @Override
    public final Object f(Object obj_a, Object obj_b) {
        // Reads kind once so the switch and every branch see the same value.
        final byte _op = this.kind;
        om0 nodeFactory = w71.T;
        // gz.a is the marker compared with composer.O() results. A branch builds a fresh callback
        // only when the slot holds this marker or a compared input has changed.
        Object empty = gz.a;
        // Always false, so the expression "(scopePend & 3) != 2 ? true : fallback" in kinds 6, 11
        // and 16 behaves exactly like "(scopePend & 3) != 2".
        boolean fallback = false;
        Object unit = UnitValue.INSTANCE;

        switch (_op) {
            case 0: {
                // Consent screen shown before first use
                Context context = (Context) this.second;
                Lambda0 onStart = (Lambda0) this.first;
                MutableStateRef agreed = (MutableStateRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;
                // Bit 0 and the low two bits feed composer.R. For example, scopePend = 2 gives
                // R(0, false), and scopePend = 3 gives R(1, true).
                int scopePend = (Integer) obj_b;

                // When R returns false, the else branch calls composer.U and nothing below runs.
                if (composer.R(scopePend & 1, (scopePend & 3) != 2)) {
                    ComposeModifier screenModifier = o7.F(o7.K(zl2.c));
                    pk alignment = m5.r;
                    pf arrangement = tf.c;
                    ColumnLayoutPolicy columnPolicy = tw.a(arrangement, alignment, composer, 0);
                    // Long.hashCode folds composer.T to an int as (int)(T ^ (T >>> 32)). For
                    // example, T = 5 gives 5.
                    int compositeKey = Long.hashCode(composer.T);
                    ComposerLocalMap localMap = composer.l();
                    ComposeModifier materialized = b31.G0(composer, screenModifier);
                    composer.e0();
                    // composer.S chooses k(nodeFactory) or o0() before the policy, local map, key
                    // and modifier are set on the node. The same five-step sequence repeats for
                    // every nested layout below.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }

                    zy setPolicy = m5.D;
                    ee0.R(columnPolicy, setPolicy, composer);
                    zy setLocalMap = m5.C;
                    ee0.R(localMap, setLocalMap, composer);
                    Integer keyValue = compositeKey;
                    zy setKey = m5.E;
                    ee0.R(keyValue, setKey, composer);
                    zm setKeyHash = m5.F;
                    ee0.N(composer, setKeyHash);
                    zy setModifier = m5.B;
                    ee0.R(materialized, setModifier, composer);

                    // The inner content column is built from a WeightModifier of 1.0f with its
                    // flag set to true, combined with ju1.v(composer), and passed with 24.0f to
                    // oc3.D. It is the one that holds the caption, title and sections.
                    ComposeModifier scrollModifier = oc3.D(ju1.B(new WeightModifier(1.0f, true), ju1.v(composer)), 24.0f);
                    // Uses the same arrangement and alignment as the outer column, so both columns
                    // share one layout policy setup.
                    ColumnLayoutPolicy columnPolicy2 = tw.a(arrangement, alignment, composer, 0);
                    int compositeKey2 = Long.hashCode(composer.T);
                    ComposerLocalMap localMap2 = composer.l();
                    ComposeModifier materialized2 = b31.G0(composer, scrollModifier);
                    composer.e0();
                    if (composer.S) composer.k(nodeFactory); else composer.o0();
                    ee0.R(columnPolicy2, setPolicy, composer);
                    ee0.R(localMap2, setLocalMap, composer);
                    // j42.u takes the place of the separate key and key-hash calls used for the
                    // outer column, with the same setKey and setKeyHash.
                    j42.u(compositeKey2, composer, setKey, composer, setKeyHash);
                    ee0.R(materialized2, setModifier, composer);

                    // Top of the content. Spacings of 20, 6, 20 and 12 are placed between the
                    // caption, title, heading and sections via yf0.h and zl2.f.
                    e70.n(64.0f, null, composer, 6, 2);
                    vk1 base = vk1.a;
                    yf0.h(composer, zl2.f(base, 20.0f));

                    e70.l("Секретарь · DEVSTUDIO.EXAMPLE", null, composer, 6);
                    yf0.h(composer, zl2.f(base, 6.0f));

                    CompositionLocalKey typographyLocal = LocalTypeScale.a;
                    // The title style is field c of the TypographyStyles read from LocalTypeScale.
                    // The heading below uses h, the checkbox label uses k, and the link uses m.
                    TextStyleValue titleStyle = ((TypographyStyles) composer.j(typographyLocal)).c;
                    long accentColor = vz1.g;
                    // The title uses accentColor, which is also the link color and the first color
                    // given to the checkbox colors.
                    zw2.b("Референт", null, accentColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
                    e70.a(null, composer, 0);
                    yf0.h(composer, zl2.f(base, 20.0f));

                    TextStyleValue headingStyle = ((TypographyStyles) composer.j(typographyLocal)).h;
                    long textColor = vz1.j;
                    zw2.b("Перед началом — коротко о ваших данных", null, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 6, 0, 131066);
                    yf0.h(composer, zl2.f(base, 12.0f));

                    // Sections follow, each a title and a body passed to ey0.h: age limit, what is
                    // processed, purpose, storage, recipients, other people's data, cost,
                    // developer contact, statistics and retention. Most pass 54 as the last
                    // argument. The cost and developer-contact sections pass 6.
                    ey0.h(
                            "Возраст 18+",
                            "Ключ GigaChat выдаёт Сбер только совершеннолетним: 18+, полная дееспособность, резидент РФ, вход по Сбер ID. Без ключа помощник (чат, голос, оформление) не работает — календарь и заметки доступны.",
                            composer, 54);

                    ey0.h(
                            "Что обрабатывается",
                            "Тексты и голосовые сообщения референту, скриншоты и файлы, которые вы прикладываете, записи встреч (если вы их делаете), заметки, события календаря. Эти данные могут содержать имена, голоса и контакты других людей.",
                            composer, 54);

                    ey0.h(
                            "Зачем",
                            "Чтобы вести ваш календарь и заметки по вашим просьбам. Другие цели не преследуются, реклама не показывается.",
                            composer, 54);

                    ey0.h(
                            "Где хранится",
                            "Заметки, отчёты о событиях и исходные аудиозаписи (если вы решили их сохранять) — только на этом телефоне. События — в выбранном календаре (Яндекс или календарь телефона).",
                            composer, 54);

                    ey0.h(
                            "Кому передаётся",
                            "Тексты, аудио, скриншоты и файлы, которые вы прикладываете, — в GigaChat (ПАО Сбербанк, серверы в РФ) для распознавания и обработки; файлы удаляются оттуда сразу после ответа. По соглашению GigaChat (п. 6.2) Сбер получает неисключительную лицензию на присланный контент — не отправляйте то, чем не готовы делиться. Если выбран календарь телефона с Google-аккаунтом, события синхронизирует Google (США).",
                            composer, 54);

                    ey0.h(
                            "Чужие данные",
                            "На скриншотах и в документах бывают имена и телефоны других людей. Присылайте только то, что нужно для календаря, и только если вправе это делать.",
                            composer, 54);

                    ey0.h(
                            "Стоимость",
                            "Сейчас Референт бесплатный. Будет ли приложение или отдельные его возможности платными, когда и на каких условиях — решает правообладатель; об изменениях сообщим в приложении заранее. Ключ GigaChat — ваш, по условиям Сбера. Условия использования — devstudio.example/referent/terms.",
                            composer, 6);

                    ey0.h(
                            "Связь с разработчиком",
                            "Если вы напишете разработчику из приложения, сообщение, контакт (если укажете) и, по вашему выбору, версия приложения и модель телефона хранятся на devstudio.example (РФ) до удаления переписки — удалить её можно в приложении.",
                            composer, 6);

                    ey0.h(
                            "Статистика",
                            "Приложение отправляет на devstudio.example (сервер в РФ) анонимную статистику: случайный номер установки, версию, имя, род и характер референта, число действий по дням. Без текстов, заметок, событий, контактов и IP-адресов. Отключается в «Настройках».",
                            composer, 54);

                    ey0.h(
                            "Срок",
                            "Пока вы пользуетесь приложением. Отзовите согласие в «Настройках» — данные на телефоне будут удалены. Удаление приложения тоже стирает их.",
                            composer, 54);

                    // Link that opens the full privacy policy
                    boolean contextChanged = composer.h(context);
                    // openPolicy is built anew only when composer.h(context) reports a change or
                    // the slot is empty, so a new Context always gets a new PolicyLinkAction
                    // tagged 0.
                    Object openPolicy = composer.O();
                    if (contextChanged || openPolicy == empty) {
                        openPolicy = new PolicyLinkAction(context, (byte) 0);
                        composer.l0(openPolicy);
                    }
                    // The link is made clickable with openPolicy through ql.w, then given an 8.0f
                    // value in oc3.F.
                    ComposeModifier linkModifier = oc3.F(ql.w(base, false, null, (Lambda0) openPolicy, 15), 0.0f, 8.0f, 1);
                    TextStyleValue linkStyle = ((TypographyStyles) composer.j(typographyLocal)).m;
                    // The link text is underlined through TextDecoration and passes 805306374
                    // instead of 6 as its flag argument, along with a linkModifier that the plain
                    // texts leave null.
                    zw2.b("Полный текст политики конфиденциальности", linkModifier, accentColor, 0L, 0L, TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0, 0, linkStyle, composer, 805306374, 0, 130552);
                    // Closes the inner content column. The p(true) calls at 209, 212 and 213 close
                    // the consent row, the footer and the outer column, in reverse order of
                    // opening. Moving any of them would nest the nodes differently.
                    composer.p(true);

                    // The footer sits below the weighted column. It is built from zl2.d(base,
                    // 1.0f), vz1.b and ey0.y through e70.w, then given 20.0f through oc3.D.
                    ComposeModifier footerModifier = oc3.D(e70.w(zl2.d(base, 1.0f), vz1.b, ey0.y), 20.0f);
                    // The footer's children are spaced by 12.0f through SpacedArrangement.
                    ColumnLayoutPolicy footerPolicy = tw.a(new SpacedArrangement(12.0f, new KotlinChecks((byte) 1)), alignment, composer, 6);
                    int footerKey = Long.hashCode(composer.T);
                    ComposerLocalMap footerLocalMap = composer.l();
                    ComposeModifier footerMaterialized = b31.G0(composer, footerModifier);
                    composer.e0();
                    if (composer.S) composer.k(nodeFactory); else composer.o0();
                    ee0.R(footerPolicy, setPolicy, composer);
                    ee0.R(footerLocalMap, setLocalMap, composer);
                    j42.u(footerKey, composer, setKey, composer, setKeyHash);
                    ee0.R(footerMaterialized, setModifier, composer);

                    // Consent row: tapping anywhere toggles the checkbox
                    Object toggle = composer.O();
                    // toggle is checked only against the empty marker, so it keeps the agreed
                    // state captured the first time. A tap on the row and the checkbox callback at
                    // 202 both write to that same agreed state.
                    if (toggle == empty) {
                        toggle = new BooleanToggle(agreed, (byte) 14);
                        composer.l0(toggle);
                    }
                    ComposeModifier btnMod = ql.w(base, false, null, (Lambda0) toggle, 15);
                    qk centerVertically = m5.p;
                    // The row centers its children vertically through m5.p, and its modifier is
                    // btnMod, so the tap area covers the checkbox and the label.
                    RowLayoutPolicy rowPolicy = RowLayouts.measurePolicy(tf.a, centerVertically, composer, 48);
                    int dimHash1 = Long.hashCode(composer.T);
                    ComposerLocalMap rowLocalMap = composer.l();
                    ComposeModifier rowFinal = b31.G0(composer, btnMod);
                    composer.e0();
                    if (composer.S) composer.k(nodeFactory); else composer.o0();
                    ee0.R(rowPolicy, setPolicy, composer);
                    ee0.R(rowLocalMap, setLocalMap, composer);
                    j42.u(dimHash1, composer, setKey, composer, setKeyHash);
                    ee0.R(rowFinal, setModifier, composer);

                    // checked is read from agreed on every pass, so the checkbox shows the latest
                    // value even though its setter is created only once.
                    boolean checked = (Boolean) agreed.getValue();
                    Object onCheckedChange = composer.O();
                    if (onCheckedChange == empty) {
                        onCheckedChange = new StateValueSetter(agreed, (byte) 14);
                        composer.l0(onCheckedChange);
                    }
                    Lambda1 onChecked = (Lambda1) onCheckedChange;
                    long borderColor = vz1.h;
                    // The checkbox colors come from e70.z with accentColor, vz1.e and borderColor.
                    ey0.b(checked, onChecked, null, false, e70.z(accentColor, vz1.e, borderColor, composer, 56), composer, 48, 44);
                    zw2.b("Я прочитал(а) политику и даю согласие на обработку моих персональных данных на этих условиях", null, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer.j(typographyLocal)).k, composer, 6, 0, 131066);
                    composer.p(true);

                    // The start button gets onStart and the current agreed value as its boolean
                    // argument. Its appearance therefore follows the checkbox on each
                    // recomposition.
                    e70.b("Начать", onStart, zl2.d(base, 1.0f), (Boolean) agreed.getValue(), composer, 390, 0);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 1: {
                Lambda0 action = (Lambda0) this.first;
                fa0 composeContext = (fa0) this.second;
                ComposableLambdaRef content = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                // Kinds 1, 4, 5, 7, 8, 9, 10 and 12 neither read obj_b nor check composer.R. They
                // forward the three fields and a fixed ve0.S value to another composable: 385
                // here, 391, 385, 49, 49, 1, 385 and 7 in the others.
                aj1.d(action, composeContext, content, composer, ve0.S(385));
                return unit;
            }

            case 2: {
                ComposeModifier composeModifier = (ComposeModifier) this.second;
                MutableStateRef booleanState = (MutableStateRef) this.third;
                ComposableLambdaRef content = (ComposableLambdaRef) this.first;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2)) {
                    // The StateValueSetter instance is created once, when the slot is empty, and booleanState is
                    // not compared afterwards.
                    Object composableKey = composer.O();
                    if (composableKey == empty) {
                        composableKey = new StateValueSetter(booleanState, (byte) 1);
                        composer.l0(composableKey);
                    }
                    // The box modifier combines the given modifier with the setter tagged 1, so
                    // the setter writes into booleanState.
                    ComposeModifier boxModifier = aj1.D(composeModifier, (Lambda1) composableKey);

                    // The box policy is built from m5.f and true. The key is set directly through
                    // ee0.R here, while kinds 0 and 16 go through j42.u or a boxed Integer.
                    BoxLayoutPolicy boxPolicy = BoxContainers.measurePolicy(m5.f, true);
                    int compositeKey = Long.hashCode(composer.T);
                    ComposerLocalMap localMap = composer.l();
                    ComposeModifier materialized = b31.G0(composer, boxModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }

                    ee0.R(boxPolicy, m5.D, composer);
                    ee0.R(localMap, m5.C, composer);
                    ee0.R(compositeKey, m5.E, composer);
                    ee0.N(composer, m5.F);
                    ee0.R(materialized, m5.B, composer);

                    // content is emitted inside the box with 0 and true before the box is closed
                    // inside j42.s.
                    j42.s(0, content, composer, true);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 3: {
                Lambda1 onDone = (Lambda1) this.second;
                ei state = (ei) this.third;
                Lambda0 dismissAction = (Lambda0) this.first;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2)) {
                    // Uses | rather than ||, so all three comparisons run on every pass. With ||,
                    // the later calls would be skipped once an earlier one returned true. state is
                    // compared with h, while the two lambdas are compared with f.
                    boolean argsChanged = composer.f(onDone) | composer.h(state) | composer.f(dismissAction);
                    Object btnLambda = composer.O();
                    if (argsChanged || btnLambda == empty) {
                        btnLambda = new DoneAction(onDone, state, dismissAction, (byte) 0);
                        composer.l0(btnLambda);
                    }
                    // The "done" button label is passed with false and flag 6, 12, and no
                    // modifier.
                    e70.b("Готово", (Lambda0) btnLambda, null, false, composer, 6, 12);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 4: {
                ComposableLambdaRef composeFactory = (ComposableLambdaRef) this.second;
                ComposeModifier composeMod = (ComposeModifier) this.first;
                ComposableLambdaRef contentFactory = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                b31.D(composeFactory, composeMod, contentFactory, composer, ve0.S(391));
                return unit;
            }

            case 5: {
                at0 composeContext = (at0) this.second;
                q5 item = (q5) this.first;
                ComposableLambdaRef content = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                ql.b(composeContext, item, content, composer, ve0.S(385));
                return unit;
            }

            case 6: {
                TimestampSource target = (TimestampSource) this.second;
                Lambda1 onSelect = (Lambda1) this.third;
                Lambda0 action = (Lambda0) this.first;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2 ? true : fallback)) {
                    // A new f4 tagged 4 is built if target, onSelect or action changed, or if the
                    // slot is empty.
                    boolean argsChanged = composer.f(target) | composer.f(onSelect) | composer.f(action);
                    Object composableKey = composer.O();
                    // DoneAction and f4 get their arguments in an order that differs from the fields. Keep
                    // that order if these calls are edited.
                    if (argsChanged || composableKey == empty) {
                        composableKey = new f4(target, action, onSelect, (byte) 4);
                        composer.l0(composableKey);
                    }
                    // The "go" button gets a modifier of 8.0f and 8.0f from oc3.G on vk1.a.
                    e70.b("Перейти", (Lambda0) composableKey, oc3.G(vk1.a, 0.0f, 0.0f, 8.0f, 8.0f, 3), false, composer, 390, 8);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 7: {
                LocalDate date = (LocalDate) this.second;
                Lambda0 action = (Lambda0) this.first;
                Lambda1 onChange = (Lambda1) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                // Kinds 7 and 8 both pass the date and action, but hand a Lambda1 to sp.c and a
                // Lambda3 to sp.a.
                sp.c(date, action, onChange, composer, ve0.S(49));
                return unit;
            }

            case 8: {
                LocalDate date = (LocalDate) this.second;
                Lambda0 action = (Lambda0) this.first;
                Lambda3 onPick = (Lambda3) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                sp.a(date, action, onPick, composer, ve0.S(49));
                return unit;
            }

            case 9: {
                yw1 composeContext = (yw1) this.second;
                wb settings = (wb) this.first;
                ComposableLambdaRef composedAlertLambda = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                b00.a(composeContext, settings, composedAlertLambda, composer, ve0.S(1));
                return unit;
            }

            case 10: {
                ComposeModifier composeModifier = (ComposeModifier) this.second;
                cw2 shape = (cw2) this.first;
                ComposableLambdaRef composedContentLambda = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;

                e70.h(composeModifier, shape, composedContentLambda, composer, ve0.S(385));
                return unit;
            }

            case 11: {
                GoshaApp app = (GoshaApp) this.second;
                String text = (String) this.first;
                TabNavigator voiceState = (TabNavigator) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2 ? true : fallback)) {
                    // voiceState and text go only into the ReferralInfoContent lambda. The surrounding call does
                    // not compare them here.
                    ro1.a(null, vz1.b, 0L, null, oc3.J(1458427232, new ReferralInfoContent(app, text, voiceState, (byte) 1), composer), composer, 199680);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 12: {
                Lifecycle.Event composeContext = (Lifecycle.Event) this.second;
                ud1 state = (ud1) this.third;
                Lambda0 composedActionLambda = (Lambda0) this.first;
                LoweredComposer composer = (LoweredComposer) obj_a;

                // The Lifecycle.Event from second is passed first, followed by the state from
                // third and the lambda from first.
                ze0.a(composeContext, state, composedActionLambda, composer, ve0.S(7));
                return unit;
            }

            case 13: {
                // Voice save mode chosen; optionally remembered as the default
                NotesViewModel viewModel = (NotesViewModel) this.second;
                File recording = (File) this.first;
                MutableStateRef dialogState = (MutableStateRef) this.third;
                String mode = (String) obj_a;
                boolean remember = (Boolean) obj_b;
                // The dialog is cleared before any saving starts, so it closes even if the save
                // later fails.
                dialogState.setValue(null);
                if (remember) {
                    // When remember is true, mode is stored under "voice_save_mode" through
                    // apply(), which writes asynchronously. The preference is written before the
                    // save work is handed off, and it stays whatever the outcome of that work.
                    viewModel.app.getSettings().prefs.edit().putString("voice_save_mode", mode).apply();
                }
                // VoiceNoteSaveBlock receives the chosen mode, the view model and the recording
                // file, and is passed with aj1.y(viewModel) to b31.D0.
                b31.D0(aj1.y(viewModel), null, new VoiceNoteSaveBlock(mode, viewModel, recording, null), 3);
                return unit;
            }

            case 14: {
                Lambda0 action = (Lambda0) this.first;
                MutableStateRef hidden = (MutableStateRef) this.third;
                MutableStateRef dialogState = (MutableStateRef) this.second;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2)) {
                    // When hidden is true, only an empty group is produced. When it is false, the
                    // "later" text button appears.
                    if (!(Boolean) hidden.getValue()) {
                        // Each branch opens with its own a0 key, 67571831 or 2094778657, and both
                        // are closed by the single p(false) that follows.
                        composer.a0(67571831);
                        boolean actionChanged = composer.f(action);
                        Object onLater = composer.O();
                        if (actionChanged || onLater == empty) {
                            // LaterAction tagged 4 captures action and dialogState. Only action is
                            // compared, so a change in dialogState alone reuses the old instance.
                            onLater = new LaterAction(action, dialogState, (byte) 4);
                            composer.l0(onLater);
                        }
                        e70.j("Позже", (Lambda0) onLater, null, false, composer, 6, 12);
                    } else {
                        composer.a0(2094778657);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 15: {
                c82 pointerState = (c82) this.second;
                tf2 coordinate = (tf2) this.first;
                ScrollBlockScope list = (ScrollBlockScope) this.third;
                // obj_a is the float target, and obj_b is ignored in this kind.
                float separated = (Float) obj_a;

                // The delta is separated minus pointerState.e. For example, with e = 10 and
                // separated = 25, the value 15 goes through coordinate.e and coordinate.i before
                // list.a.d is called.
                long calcVelocity = coordinate.i(coordinate.e(separated - pointerState.e));
                tf2 nvsEngine = list.a;
                float totalDt = coordinate.e(coordinate.h(nvsEngine.d(nvsEngine.k, calcVelocity, 1)));

                // e grows by what the call chain returns, not by the raw delta. When the chain
                // returns less than the delta, e stays short of separated.
                pointerState.e += totalDt;
                return unit;
            }

            case 16: {
                CompositionCoroutineScope scopeCancel = (CompositionCoroutineScope) this.second;
                GoshaApp app = (GoshaApp) this.first;
                MutableStateRef dialogState = (MutableStateRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2 ? true : fallback)) {
                    // Only scopeCancel and app are compared. dialogState is captured in DeleteAllNotesAction when
                    // it is built and not checked afterwards.
                    boolean cascadeCancel = composer.h(scopeCancel) | composer.h(app);
                    Object composableKey = composer.O();
                    if (cascadeCancel || composableKey == empty) {
                        composableKey = new DeleteAllNotesAction(scopeCancel, app, dialogState);
                        composer.l0(composableKey);
                    }
                    // The "delete all" text button passes true and flag 3078, where the "later"
                    // button in kind 14 passes false and 6.
                    e70.j("Удалить всё", (Lambda0) composableKey, null, true, composer, 3078, 4);
                } else {
                    composer.U();
                }
                return unit;
            }

            default: {
                nb3 reqAdapter = (nb3) this.second;
                ez contentBuilder = (ez) this.first;
                ComposableLambdaRef parentHostLambda = (ComposableLambdaRef) this.third;
                LoweredComposer composer = (LoweredComposer) obj_a;
                int scopePend = (Integer) obj_b;

                if (composer.R(scopePend & 1, (scopePend & 3) != 2)) {
                    // reqAdapter.e is read once and given to both aj1.k calls and to
                    // contentBuilder.a, so all three use the same value in one pass.
                    b7 dataSetDep = reqAdapter.e;
                    boolean depAttrsCached = composer.h(reqAdapter);
                    Object composableKey = composer.O();
                    // The two BoundsUpdateLoops instances differ only in their byte tag, and each has its own
                    // slot. Both depend solely on reqAdapter and are passed to aj1.k with the same
                    // dataSetDep, in fixed order.
                    if (depAttrsCached || composableKey == empty) {
                        composableKey = new BoundsUpdateLoops(reqAdapter, null, (byte) 0);
                        composer.l0(composableKey);
                    }
                    aj1.k(dataSetDep, (Lambda2) composableKey, composer);

                    boolean modelOutput = composer.h(reqAdapter);
                    Object secondKey = composer.O();
                    if (modelOutput || secondKey == empty) {
                        secondKey = new BoundsUpdateLoops(reqAdapter, null, (byte) 1);
                        composer.l0(secondKey);
                    }
                    aj1.k(dataSetDep, (Lambda2) secondKey, composer);

                    // The content is built last, after both aj1.k registrations.
                    contentBuilder.a(dataSetDep, parentHostLambda, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }

    /**
     * The AnyFunction value goes into first. The parameter order second, third, first is easy to swap by
     * mistake.
     */
    public ConsentPageLambda(Object second, Object third, AnyFunction first, byte kind) {
        // Backs kinds built with an AnyFunction last. Because that value goes into first, the
        // branch for that kind casts first to the function type.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * flags is not stored or read. The AnyFunction value goes into third here, unlike the constructor
     * above.
     */
    public ConsentPageLambda(Object second, Object first, AnyFunction third, int flags, byte kind) {
        // Used when the function belongs in third, as with the content lambdas that branches cast
        // from third.
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public ConsentPageLambda(Lambda0 first, fa0 second, ComposableLambdaRef third, int flags) {
        // Always builds kind 1, and flags is not stored. Case 1 casts first to Lambda0, second to
        // fa0 and third to ComposableLambdaRef, which matches this assignment.
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ConsentPageLambda(Object second, Object first, Object third, byte kind) {
        // General form with no typed checks. Field types only have to match what the chosen kind
        // casts, and a mismatch fails with ClassCastException when f runs.
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public ConsentPageLambda(Lifecycle.Event second, ud1 third, Lambda0 first, int flags) {
        // Always builds kind 12, and flags is not stored. Case 12 reads the event from second, ud1
        // from third and the lambda from first.
        this.kind = 12;
        this.second = second;
        this.third = third;
        this.first = first;
    }
}
