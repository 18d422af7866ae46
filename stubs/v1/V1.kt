// Stands in for Tink's Key type (renamed).
package v1

interface Key
