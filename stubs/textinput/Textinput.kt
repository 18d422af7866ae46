// Stand-in for the platform text input session.
package textinput

class InputSession
