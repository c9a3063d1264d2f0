package ads.list

/**
 * The close actions of the create-collection sheet: kind 1 dismisses the sheet; any other kind
 * dismisses it too, after telling the host to refresh.
 */
class CollectionDialogAction(
    private val dialog: CollectionsFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) {
            dialog.onRefresh()
        }
        dialog.dismiss()
    }
}
