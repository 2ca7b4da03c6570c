// Stands in for compose-runtime's internal MutabilityOwnership: the token a map builder owns.
package m0

class b_2
