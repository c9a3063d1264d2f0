/*
 * Another name for Hidden: the consent dialog is not shown.
 */
package profile

typealias NoState = Hidden
