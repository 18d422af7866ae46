// Stand-in for the dialog request model.
package dialogmodel

class DialogRequest
