package ordering

/**
 * Orders the ad detail sections, injected into the presenter.
 */
class SectionOrderer
