/*
 * Declares a contract type that adds no members to Contract.
 */
package core.contract

interface ExtendedContract : Contract {

}
