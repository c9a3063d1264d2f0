/*
 * Gives appcompat's MenuBuilder the short name l that this package's menu types use.
 */
package p

typealias l = androidx.appcompat.view.menu.MenuBuilder
