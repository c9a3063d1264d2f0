package ads.list;

/**
 * Component interface that HiltFragmentBaseSecond casts the generated component to while
 * injecting the collections sheet (MapBottomSheetFragment).
 */
public interface MapBottomSheetComponent {
}
