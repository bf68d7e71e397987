// Stand-in for the bundled fragment special-effects controller: only passed along here.
package fragments;

public class EffectsController {
}
