// Stands in for the boxing of ui's semantics Role (a value class whose constructor is private):
// the Role with the given value, 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image.
@file:JvmName("RoleAdapter")

package androidx.compose.ui.semantics

fun roleOf(value: Int): Any = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[value]
