package ui

/**
 * An activity whose toolbar a hosted fragment may drive (for example the web screen, which sets
 * the page title on its host).
 */
interface ToolbarHost
