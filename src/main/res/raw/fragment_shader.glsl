#extension GL_OES_EGL_image_external : require
precision mediump float;

varying vec2 vTexCoord;

uniform samplerExternalOES uTexture;
uniform int uMode;            // 0 = LINEAR, 1 = RADIAL
uniform int uIsFrontCamera;
uniform float uAngle;
uniform float uPositionX;     // focus centre, fractions of the view, y down
uniform float uPositionY;
uniform float uSize;          // focus half-extent = uSize * height / 2
uniform float uBlurAmount;
uniform float uFalloff;
uniform float uAspectRatio;
uniform vec2 uResolution;     // view size in px
uniform float uCosAngle;      // cos/sin of the angle turned a quarter: the band's normal
uniform float uSinAngle;

void main() {
    vec4 sharp = texture2D(uTexture, vTexCoord);
    vec2 res = max(uResolution, vec2(1.0));
    // Screen px, y down, as the overlay draws it.
    vec2 p = vec2(gl_FragCoord.x, res.y - gl_FragCoord.y);
    vec2 d = p - vec2(uPositionX, uPositionY) * res;
    // The front camera's frame is mirrored, so its normal comes with the sine negated.
    vec2 n = vec2(uCosAngle, uIsFrontCamera == 1 ? -uSinAngle : uSinAngle);
    vec2 t = vec2(n.y, -n.x);
    float h = max(uSize * res.y * 0.5, 1.0);
    float w;
    if (uMode == 1) {
        float r = length(vec2(dot(d, t) / (uAspectRatio * h), dot(d, n) / h));
        w = smoothstep(1.0, 1.0 + uFalloff, r);
    } else {
        w = smoothstep(h, h * (1.0 + uFalloff), abs(dot(d, n)));
    }
    if (w * uBlurAmount < 0.004) {
        gl_FragColor = sharp;
        return;
    }
    // Two rings of eight taps around the centre; the radius follows blurAmount and the view height,
    // as the still-image blur's does, and the weight mixes it in.
    vec2 texel = 1.0 / res;
    float radius = uBlurAmount * 0.025 * res.y;
    vec4 sum = sharp * 0.2;
    float total = 0.2;
    for (int ring = 1; ring <= 2; ring++) {
        float dist = radius * float(ring) / 2.0;
        float weight = ring == 1 ? 0.14 : 0.06;
        for (int i = 0; i < 8; i++) {
            float a = float(i) * 0.785398 + float(ring) * 0.392699;
            vec2 offset = vec2(cos(a), sin(a)) * dist * texel;
            sum += texture2D(uTexture, vTexCoord + offset) * weight;
            total += weight;
        }
    }
    gl_FragColor = mix(sharp, sum / total, w);
}
