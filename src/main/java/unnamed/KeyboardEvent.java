/*
 * Four keyboard events: input starting and stopping, and the keyboard being shown or hidden.
 */
package unnamed;

public enum KeyboardEvent
{
  StartInput,
  StopInput,
  ShowKeyboard,
  HideKeyboard,
}
