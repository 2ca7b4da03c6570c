// Stands in for compose-runtime's internal MutabilityOwnership: the token a map builder owns.
package internals.runtime

class MutabilityOwnership
